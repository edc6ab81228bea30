/*
 * Implements the RC4 stream cipher: the constructor runs the key schedule that permutes a 256-byte
 * state, nextKeyByte advances i and j to yield one keystream byte, and crypt XORs those bytes into
 * a range of data in place.
 */
package crypto;

import androidx.fragment.app.n_2;

import util.ByteDump;

public final class RC4 {

  public final byte[] _rc4_key;
  public int i,j;

  public RC4(byte[] key) {
    _rc4_key= new byte[256];
    int nKeyLen = key.length;
    // Initialize the key stream
    for (int i = 0; i < 256; i++) {
      _rc4_key[i] = (byte) i;
    }
    int j = 0;
    for (int i = 0; i < 256; i++) {
      // Bytes are signed, but masking with 255 keeps j within 0 to 255; an empty key makes i %
      // nKeyLen throw ArithmeticException.
      j = (j + key[i % nKeyLen] + _rc4_key[i]) & 255;
      byte temp = _rc4_key[i];
      _rc4_key[i] = _rc4_key[j];
      _rc4_key[j] = temp;
    }
    i = j = 0;
  }

  public void crypt(int start, // start offset
          int length, byte[] data) {
    int end = start + length;
    for (int k = start; k < end; k++) {
      data[k] ^= nextKeyByte();
    }
  }

  public byte nextKeyByte() {
    byte temp;
    i = (i + 1) & 255;
    j = (j + _rc4_key[i]) & 255;
    temp = _rc4_key[i];
    _rc4_key[i] = _rc4_key[j];
    _rc4_key[j] = temp;
    return _rc4_key[(_rc4_key[i] + _rc4_key[j]) & 255];
  }

  @Override public String toString() {
    StringBuffer sb = new StringBuffer();
    n_2.b(RC4.class, sb, " [i=");
    sb.append(i);
    sb.append(" j=");
    sb.append(j);
    sb.append("]\n");
    sb.append(ByteDump.dump(_rc4_key));
    return sb.toString();
  }
}

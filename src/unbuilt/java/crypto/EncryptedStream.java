package crypto;

import com.norvarex68.office.fc.hssf.record.crypto.Biff8EncryptionKey;

public final class EncryptedStream {
  public final Biff8EncryptionKey key;
  public RC4 cipher;

  /** block size of 1024 bytes */
  private static final int BLOCK_SIZE = 0x0400;

  /** Number of the current block */
  public int blockIndex;
  /** Offset in the data stream */
  public int offset;
  /** Offset of the end of the current block */
  public int blockEnd;

  public boolean eof;

  /**
   * Only offsets inside the first 1024-byte block are accepted. For example, offset 10 keys block
   * 0 and discards 10 key bytes.
   */
  public EncryptedStream(int initialOffset, Biff8EncryptionKey key) {
    if (initialOffset >= BLOCK_SIZE)
      throw new RuntimeException("initialOffset (" + initialOffset + ")>" + BLOCK_SIZE + " not supported yet");
    this.key = key;
    offset = 0;
    rekey();
    offset = initialOffset;
    // skip bytes within initial offset
    for (int i = initialOffset; i > 0; i--) {
      cipher.nextKeyByte();
    }
    eof = false;
  }

  /**
   * Returns the next key byte as an 8-bit positive value, or 0 once <code>eof</code> is set.
   */
  public int nextByte() {
    // Crossing a block end switches keys. For example, offset 1024 gives block 1, which ends at
    // 2048.
    if (offset >= blockEnd) {
      rekey();
    }
    // The key byte is consumed even after eof, so offset stays aligned with the cipher.
    byte mask = cipher.nextKeyByte();
    offset++;
    if (eof) {
      // all bytes after the end of the stream are zero
      return 0;
    }

    return mask & 0xFF;
  }

  /**
   * Create a new cypher for the current block
   */
  public void rekey() {
    blockIndex = offset / BLOCK_SIZE;
    cipher = key.createRC4(blockIndex);
    blockEnd = (blockIndex + 1) * BLOCK_SIZE;

  }
}

/*
 * Wraps a numeric string as a Number; each accessor converts the text itself, so malformed text
 * fails only when a value is requested, and toString returns the original text.
 */
package app.color;

import java.math.BigDecimal;

/**
 * Keeps the text and parses it on every call. Equality is textual, so "1.0" and "1" differ.
 */
public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String str) {
        this.value = str;
    }

    @Override
    public final double doubleValue() {
        // Double parsing accepts decimals and exponents directly, so "2.9" stays 2.9 here while
        // intValue gives 2.
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StringNumber) {
                String otherValue = ((StringNumber) obj).value;
                return value == otherValue || value.equals(otherValue);
            }
            return false;
        }
        return true;
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        // Hashing the text keeps hash codes consistent with the textual equals.
        return this.value.hashCode();
    }

    /**
     * Falls back to Long, then BigDecimal: "3000000000" narrows to -1294967296, "1e3" gives 1000,
     * and "2.9" truncates to 2. Non-numeric text throws NumberFormatException.
     */
    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException unused2) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        try {
            // Long parsing comes first for exact integers; otherwise BigDecimal handles the text,
            // so "1e3" gives 1000 and "2.9" truncates to 2, while values beyond long range keep
            // only their low 64 bits.
            return Long.parseLong(value);
        } catch (NumberFormatException unused) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

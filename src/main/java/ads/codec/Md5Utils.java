/*
 * Computes MD5 digests as lowercase hexadecimal strings, with toHexString doing the byte-to-hex
 * step.
 */
package ads.codec;

import java.security.MessageDigest;

public class Md5Utils {

    public final static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Each byte yields two characters, high nibble first; for example 0x3A becomes 3a, and -1
     * becomes ff after masking with 0xff. A negative len passes the bounds check but throws
     * NegativeArraySizeException when the array is made.
     */
    public static String toHexString(byte[] bytes, int off, int len) {
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        if (off < 0 || off + len > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] chars = new char[len * 2];
        int posn = 0;
        for (int b = 0; b < len; b++) {
            int v = bytes[b + off] & 0xff;
            chars[posn++] = HEX_DIGITS[v >> 4];
            chars[posn++] = HEX_DIGITS[v & 0xF];
        }
        return new String(chars, 0, chars.length);
    }

    /**
     * Returns a 32-character hex string, or null for null or empty input and for any exception,
     * which is swallowed.
     */
    public static String md5(byte[] data) {
        String result = null;
        try {
            if (data != null && data.length != 0) {
                MessageDigest msgDigest = MessageDigest.getInstance("MD5");
                if (msgDigest == null) {
                    return null;
                }
                msgDigest.update(data);
                byte[] digestBuffer = msgDigest.digest();
                if (digestBuffer == null || digestBuffer.length < 1) {
                    return result;
                }
                result = toHexString(digestBuffer, 0, digestBuffer.length);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

}

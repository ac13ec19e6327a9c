/*
 * Encodes bytes to Base64 text using the +/ alphabet with = padding, and decodes such text back to
 * bytes. encode inserts a space after every 15 four-character groups, and decodeTo skips
 * whitespace and control characters between groups, so encode's output decodes directly. decode
 * runs decodeTo into an in-memory stream. start and join are small StringBuilder helpers that have
 * nothing to do with the codec.
 */
package pay.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps a character to its 6-bit value, for example 'a' to 26 and '5' to 57. '=' maps to 0, so
     * padding adds no bits, and any other character throws.
     */
    public static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        }
        if (c >= 'a' && c <= 'z') {
            return (c - 'a') + 26;
        }
        if (c >= '0' && c <= '9') {
            return ((c - '0') + 26) + 26;
        }
        switch (c) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + c);
        }
    }

    /**
     * Encodes the specified binary data into a base64 string.
     */
    public static String encode(byte[] data) {
        // len*3/2 is only an initial capacity, and the buffer grows past it when needed.
        StringBuffer out = new StringBuffer(data.length * 3 / 2);
        int len = data.length;
        int limit = len - 3;
        int i = 0;
        int groups = 0;
        // Each full 3-byte group becomes four characters, taken 6 bits at a time from the 24-bit
        // value.
        while (i <= limit) {
            int curr = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
            out.append(ALPHABET[(curr >> 18) & 0x3f]);
            out.append(ALPHABET[(curr >> 12) & 0x3f]);
            out.append(ALPHABET[(curr >> 6) & 0x3f]);
            out.append(ALPHABET[curr & 0x3f]);
            i += 3;
            groups++;
            // a space follows every 15 encoded groups
            if (groups >= 15) {
                out.append(" ");
                groups = 0;
            }
        }
        // One or two leftover bytes are padded with = or ==. For {0x4D, 0x61} the loop is skipped
        // and curr is 0x4D6100, giving indices 19, 22 and 4, so the result is "TWE=". An empty
        // array gives an empty string.
        int end = 0 + len;
        if (i == end - 2) {
            int curr = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
            out.append(ALPHABET[(curr >> 18) & 0x3f]);
            out.append(ALPHABET[(curr >> 12) & 0x3f]);
            out.append(ALPHABET[(curr >> 6) & 0x3f]);
            out.append("=");
        } else if (i == end - 1) {
            int curr = (data[i] & 0xff) << 16;
            out.append(ALPHABET[(curr >> 18) & 0x3f]);
            out.append(ALPHABET[(curr >> 12) & 0x3f]);
            out.append("==");
        }
        return out.toString();
    }

    public static void decodeTo(String _data, OutputStream out) throws IOException {
        int i = 0;
        int len = _data.length();
        while (true) {
            // skip white space between groups
            while (i < len && _data.charAt(i) <= ' ') {
                i++;
            }
            if (i == len) {
                return;
            }
            // Four characters are read with no bounds check, so input whose non-space length is
            // not a multiple of 4 throws StringIndexOutOfBoundsException.
            int curr = (decodeChar(_data.charAt(i)) << 18) + (decodeChar(_data.charAt(i + 1)) << 12);
            curr += decodeChar(_data.charAt(i + 2)) << 6;
            curr += decodeChar(_data.charAt(i + 3));
            out.write((curr >> 16) & 255);
            // '=' in the third position yields one byte and '=' in the fourth yields two. Decoding
            // stops at the first padded group and ignores anything after it.
            if (_data.charAt(i + 2) == '=') {
                return;
            }
            out.write((curr >> 8) & 255);
            if (_data.charAt(i + 3) == '=') {
                return;
            }
            out.write(curr & 255);
            i += 4;
        }
    }

    /**
     * Decodes the specified base64 string back into its binary form.
     */
    public static byte[] decode(String _data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeTo(_data, out);
        } catch (IOException e) {
            // Turns the checked IOException into an unchecked one, so decode needs no throws
            // clause.
            throw new RuntimeException();
        }
        byte[] bresult = out.toByteArray();
        try {
            out.close();
        } catch (IOException e2) {
            System.err.println("Error while decoding BASE64: " + e2.toString());
        }
        return bresult;
    }

    public static StringBuilder start(String head) {
        return new StringBuilder(head);
    }

    /** Appends value and tail to sb and returns the whole text. */
    public static String join(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}

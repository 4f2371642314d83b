/*
 * Converts dotted IPv4 strings to four bytes and to a big-endian int, and back again.
 * shiftByteLane moves a value by whole bytes.
 */
package app.misc.util;

public final class IpAddressUtils {
    /**
     * Reads the first four dot-separated parts and ignores any further ones. Each part is masked
     * to 0-255, so 256 becomes 0 and -1 becomes 255. A null string, fewer than four parts or
     * non-numeric text throw IllegalArgumentException.
     */
    public static byte[] parseIpToBytes(String s) {
        byte[] ipArray = new byte[4];
        try {
            String[] parts = s.split("\\.");
            for (int i = 0; i < 4; i++) {
                ipArray[i] = (byte)(Integer.parseInt(parts[i]) & 255);
            }
        } catch (Exception unused) {
            throw new IllegalArgumentException(s + " is invalid IP");
        }
        return ipArray;
    }

    public static int ipToInt(String s) {
        try {
            return bytesToInt(parseIpToBytes(s));
        } catch (Exception unused) {
            throw new IllegalArgumentException(s + " is invalid IP");
        }
    }

    public static int bytesToInt(byte[] b) {
        return (b[3] & 255) | shiftByteLane(b[2] & 255, 1, true) | shiftByteLane(b[1] & 255, 2, true) | shiftByteLane((int)b[0], 3, true);
    }

    /**
     * Shifts by 8 bits per byte, either left or unsigned right, taking bytes2shift modulo 4. A
     * value of 3 shifts by 24 bits, 4 leaves val unchanged, and anything below 1 returns val as it
     * is.
     */
    public static int shiftByteLane(int val, int bytes2shift, boolean isLeftShift) {
        if (bytes2shift < 1) {
            return val;
        }
        int shiftBits = bytes2shift % 4;
        int shiftBits2Left = shiftBits;
        int result = val;
        while (true) {
            shiftBits = shiftBits2Left - 1;
            if (shiftBits2Left <= 0) {
                return val;
            }
            if (isLeftShift) {
                val = result << 8;
            } else {
                val = result >>> 8;
            }
            result = val;
            shiftBits2Left = shiftBits;
        }
    }

    public static String intToIp(int ip) {
        // Each part is an unsigned right shift masked to 0-255. Example: 0x01020304 shifted right
        // by 24 gives 1, then 2, 3 and 4, so the result is 1.2.3.4.
        return String.valueOf(shiftByteLane(ip, 3, false) & 255) + "." + (shiftByteLane(ip, 2, false) & 255) + "." + (shiftByteLane(ip, 1, false) & 255) + "." + (ip & 255);
    }
}

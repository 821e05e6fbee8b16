/*
 * Renders payload bytes as hex text and packs them into an int.
 */
package common.util.bytes;

/**
 * Byte helpers for characteristic payloads.
 */
public class DisplayUtil {

    /**
     * Two lowercase hex digits per byte, separated by spaces, e.g. {1, -1} gives "01 ff".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            // An empty array gives an empty string.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * Little-endian, the order BleService.writeAlarmPoint writes: 00 00 80 3F gives
     * 0x3F800000.
     */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        // Starting from the last byte leaves bytes[0] lowest: {0x01, 0x02} gives 0x0201. Only the
        // first four bytes survive the shifts, and an empty array gives 0.
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }
}

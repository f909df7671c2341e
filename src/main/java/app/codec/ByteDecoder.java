package app.codec;

import java.nio.charset.StandardCharsets;

/**
 * Turns the bytes of an asset or a downloaded file into text.
 */
public final class ByteDecoder {
    /**
     * Reads the bytes as UTF-8. A leading byte-order mark is dropped, so the first line compares
     * like the others.
     */
    public static String decodeBytes(byte[] bytes) {
        // null gives an empty string instead of an exception.
        if (bytes == null) {
            return "";
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        // Only one leading mark is removed.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        return text;
    }
}

/*
 * Encodes a string as UTF-8 bytes; a null value throws NullPointerException.
 */
package app.data.codec.text;

import java.nio.charset.StandardCharsets;

/**
 * Text to bytes.
 */
public final class StringBytes {

    public static byte[] toBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}

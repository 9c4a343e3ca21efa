package app.core2;

import java.nio.charset.StandardCharsets;

/** Decodes UTF-8 bytes to text. */
public final class Utf8 {
    private Utf8() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

package com.ralvivia.frejaeid.services.general;

import android.util.Base64;

/** Base64 without line breaks, as the server expects it. */
public class Base64Codec {
    public String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks that DEFAULT adds every 76 characters. Null stays
        // null.
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String encode(String text) {
        return text == null ? null : encode(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public byte[] decode(String text) {
        // DEFAULT decoding also accepts wrapped input.
        return text == null ? null : Base64.decode(text, Base64.DEFAULT);
    }

    public byte[] decode(byte[] data) {
        return data == null ? null : Base64.decode(data, Base64.DEFAULT);
    }
}

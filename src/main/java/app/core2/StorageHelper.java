package app.core2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads configuration files shipped in the app's assets. */
public final class StorageHelper {
    private StorageHelper() {
    }

    /** The asset's text, or "" when it cannot be read. */
    public static String readString(String assetName, Context context) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // The loop reads to end of stream, and all bytes are decoded together, so a UTF-8
            // character split across buffers stays whole.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset yields "", the same result as an empty file.
            return "";
        }
    }
}

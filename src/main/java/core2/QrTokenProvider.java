package core2;

import java.security.SecureRandom;

import android.util.Base64;

/**
 * The token shown in the peer-to-peer QR code. refresh() replaces it with a fresh random one, so
 * an old code stops matching.
 */
public class QrTokenProvider {
    private final SecureRandom random = new SecureRandom();
    private String token;

    public synchronized String getToken() {
        // The first token is made lazily, on first read.
        if (token == null) {
            refresh();
        }
        return token;
    }

    public synchronized void refresh() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        // 16 random bytes give 22 URL-safe characters, with no padding and no line break.
        token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}

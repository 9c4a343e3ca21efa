package app.core2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts a usage report; succeeds on an HTTP 2xx answer. */
public final class UsageUploader {
    private final UsageClient.UsageRequest request;

    public UsageUploader(UsageClient.UsageRequest request) {
        this.request = request;
    }

    public boolean upload() throws IOException {
        // A new connection is made for each upload; disconnect in finally runs even when writing
        // or reading throws.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Allows 15 s to connect and 15 s for each read; exceeding either throws
            // SocketTimeoutException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any non-2xx code gives false; network failures and timeouts throw IOException
            // instead.
            return code >= 200 && code < 300;
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Describes one outgoing HTTP request: its URI, a header set filled in the constructor, timeout
 * and retry settings, and level-gated logging helpers. The constructor enables caching, sets a
 * 30000 ms timeout and maxRetries of -1, and presets several headers, one of them derived from the
 * URI host. A log call formats its message only when debugTag is set and logLevel is at or below
 * that method's threshold.
 */
package app.core2;

import android.net.Uri;

import app.core.NativeBridge;

import java.util.Locale;

public class HttpRequest {
    private boolean cacheEnabled;
    public Uri uri;
    private Headers headers;
    public int logLevel;
    public String debugTag;
    public long startTimeMillis;
    public String label;
    public int maxRetries;
    public int timeoutMs;
    private String userAgent;

    public static String userAgentOf(HttpRequest request) {
        return request.userAgent;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Uri getUri() {
        return uri;
    }

    public HttpRequest(Uri url, String userAgent) {
        this.headers = new Headers();
        this.cacheEnabled = true;
        this.timeoutMs = 30000;
        this.maxRetries = -1;
        this.userAgent = userAgent;
        this.uri = url;

        if (url != null) {
            String host;
            host = url.getHost();
            // A port of -1 means the URI names none, so the port is appended only when it is
            // explicit, for example host plus 8080.
            if (url.getPort() != -1) {
                host = host + NativeBridge.___78(12532) + url.getPort();
            }
            if (host != null) {
                headers.set(NativeBridge.___78(12533), host);
            }
        }

        // When the first system property is unset, the value is built from a fixed prefix and a
        // second property.
        String property = System.getProperty(NativeBridge.___78(12534));
        if (property == null) {
            property = NativeBridge.___78(12535) + System.getProperty(NativeBridge.___78(12536));
        }
        headers.set(NativeBridge.___78(12537), property);
        headers.set(NativeBridge.___78(12538), NativeBridge.___78(12539));
        headers.set(NativeBridge.___78(12540), NativeBridge.___78(12541));
        headers.set(NativeBridge.___78(12542), NativeBridge.___78(12543));
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public HttpRequest setTimeoutMs(int timeout) {
        this.timeoutMs = timeout;
        return this;
    }

    @Override
    public String toString() {
        if (headers != null) {
            return headers.toStringWithPrefix(uri.toString());
        }
        return super.toString();
    }

    private String logMessage(String msg) {
        // startTimeMillis stays 0 until set, and in that case elapsed is reported as 0 rather than
        // time since the epoch.
        long elapsed = startTimeMillis != 0 ? System.currentTimeMillis() - startTimeMillis : 0;
        return String.format(Locale.ENGLISH, NativeBridge.___78(12544), elapsed, uri, msg);
    }

    public void logInfo(String msg) {
        // Thresholds rise with severity: verbose passes at logLevel 2 or less, debug at 3, info at
        // 4 and error at 6. So logLevel 4 lets info and error through but not debug.
        if (debugTag == null || logLevel > 4) return;
        logMessage(msg);
    }

    public void logVerbose(String msg) {
        if (debugTag == null || logLevel > 2) return;
        logMessage(msg);
    }

    public void logDebug(String msg) {
        if (debugTag == null || logLevel > 3) return;
        logMessage(msg);
    }

    public void logError(String msg, Exception e) {
        if (debugTag == null || logLevel > 6) return;
        logMessage(msg);
        e.getMessage();
    }
}

/*
 * Derives cache metadata from an HTTP response's headers. parseCacheEntry returns null on a
 * no-cache or no-store token. Otherwise it builds a Cache.CacheEntry whose soft and hard expiry
 * come from Cache-Control values when that header exists, and from the Date-to-Expires gap
 * otherwise. parseHttpDate turns date text into epoch milliseconds, and extractParameter looks up
 * one named parameter inside a header value.
 */
package app.core2;

import app.core.NativeBridge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CacheHeaderParser {
    public static Cache.CacheEntry parseCacheEntry(HttpResult response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;

        // Zero marks a timestamp as absent or unparseable, and both expiries stay zero when
        // neither freshness rule below applies.
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag = null;
        String headerValue;

        headerValue = headers.get(date);
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue);
        }

        headerValue = headers.get(cacheControl);
        if (headerValue != null) {
            hasCacheControl = true;
            String[] tokens = headerValue.split(delimiter);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // Either token aborts at once and returns null, so such responses are never cached
                // even if earlier tokens already set values.
                if (token.equals(noCache) || token.equals(noStore)) {
                    return null;
                } else if (token.startsWith(maxAgePrefix)) {
                    try {
                        // Parses the text from index 8 on. A non-numeric value is swallowed, which
                        // leaves maxAge at 0 or at an earlier token's value.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        // malformed value is ignored
                    }
                } else if (token.startsWith(staleWhileRevalidatePrefix)) {
                    try {
                        // Same pattern from index 23, and a bad value leaves the stale window at
                        // its previous value.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                        // malformed value is ignored
                    }
                } else if (token.equals(mustRevalidateToken) || token.equals(proxyRevalidate)) {
                    mustRevalidate = true;
                }
            }
        }

        headerValue = headers.get(expires);
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue);
        }

        headerValue = headers.get(lastModifiedHeader);
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue);
        }

        serverEtag = headers.get(etag);

        // Cache-Control takes precedence over Expires even without a max-age token, in which case
        // the entry is stale at once. For example, max-age 60 with stale-while-revalidate 30 gives
        // soft = now+60000 and final = now+90000, and with a revalidate token both are now+60000.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate
                    ? softExpire
                    : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {

            long freshness = serverExpires - serverDate;
            finalExpire = now + freshness;
            softExpire = finalExpire;
        }

        Cache.CacheEntry entry = new Cache.CacheEntry();
        entry.data = response.body;
        entry.etag = serverEtag;
        entry.softExpireAt = softExpire;
        entry.expireAt = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allHeaders = response.headerList;

        return entry;
    }

    /**
     * A new formatter is built on each call, so no formatter instance is shared. On a parse
     * failure the input is logged and 0 is returned, which callers treat as absent.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(NativeBridge.___78(30656), Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(NativeBridge.___78(30657)));
            return sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            DebugLog.logError(e, NativeBridge.___78(30658), new Object[]{dateStr});
            return 0;
        }
    }

    public static String extractParameter(Map<String, String> headers) {
        String headerValue = headers.get(NativeBridge.___78(30651));
        if (headerValue != null) {
            String[] params = headerValue.split(NativeBridge.___78(30652));
            // Starts at index 1, so the text before the first separator is never checked. The
            // first piece that splits into exactly two parts with the wanted key wins, and
            // otherwise the fallback string is returned.
            for (int i = 1; i < params.length; i++) {
                String[] keyValue = params[i].trim().split(NativeBridge.___78(30653));
                if (keyValue.length == 2 && keyValue[0].equals(NativeBridge.___78(30654))) {
                    return keyValue[1];
                }
            }
        }
        return NativeBridge.___78(30655);
    }

    public static final String delimiter;
    public static final String maxAgePrefix;
    public static final String lastModifiedHeader;
    public static final String proxyRevalidate;
    public static final String cacheControl;
    public static final String staleWhileRevalidatePrefix;
    public static final String mustRevalidateToken;
    public static final String date;
    public static final String noCache;
    public static final String etag;
    public static final String expires;
    public static final String noStore;

    static {

        delimiter = null;
        maxAgePrefix = null;
        lastModifiedHeader = null;
        proxyRevalidate = null;
        cacheControl = null;
        staleWhileRevalidatePrefix = null;
        mustRevalidateToken = null;
        date = null;
        noCache = null;
        etag = null;
        expires = null;
        noStore = null;
        NativeBridge.___92(CacheHeaderParser.class, 97);
    }

}

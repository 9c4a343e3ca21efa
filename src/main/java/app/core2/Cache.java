package app.core2;

import java.util.List;
import java.util.Map;

/** An HTTP response cache; {@link CacheEntry} is one cached response and its freshness. */
public interface Cache {
    CacheEntry get(String key);

    void put(String key, CacheEntry entry);

    /** One cached response body with its headers and expiry times (ms since the epoch). */
    class CacheEntry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long expireAt;
        public long softExpireAt;
        public Map<String, String> responseHeaders;
        public List<?> allHeaders;

        /** True once the hard expiry time has passed. */
        public boolean isExpired() {
            return expireAt < System.currentTimeMillis();
        }

        /** True once the entry should be refreshed from the server. */
        public boolean refreshNeeded() {
            return softExpireAt < System.currentTimeMillis();
        }
    }
}

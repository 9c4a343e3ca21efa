/*
 * Glide cache key for a URL given either as a String or as a URL, together with request headers.
 * The String constructors leave urlValue null and the URL constructor leaves stringUrl null.
 * getUrlString yields the text form, which drives the disk cache digest, equals, hashCode and
 * toString. toUrl lazily percent-encodes that text with Uri.encode, then parses the result and
 * caches it as a URL.
 */
package app.core2;

import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import app.core.NativeBridge;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Cache key for a URL together with its request headers.
 */
public class UrlKey implements com.bumptech.glide.load.Key {
    private final String stringUrl;
    private final URL urlValue;
    private final com.bumptech.glide.load.model.Headers headers;

    private String encodedUrl;
    private URL parsedUrl;
    private volatile byte[] cacheKeyBytes;
    // Lazily computed hash code.
    private int cachedHash;

    /**
     * Goes through the private constructor with default headers, which rejects a null or empty
     * string with IllegalArgumentException.
     */
    public UrlKey(final String url) {
        this(url, com.bumptech.glide.load.model.Headers.DEFAULT);
    }

    public UrlKey(final URL url) {
        final com.bumptech.glide.load.model.Headers httpHeaders = com.bumptech.glide.load.model.Headers.DEFAULT;
        final String message = NativeBridge.getString(27926);
        MediaSessionCompat.checkNotNull(url, message);
        this.urlValue = url;
        this.stringUrl = null;
        MediaSessionCompat.checkNotNull(httpHeaders, message);
        this.headers = httpHeaders;
    }

    private UrlKey(final String url, final com.bumptech.glide.load.model.Headers httpHeaders) {
        this.urlValue = null;
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException(NativeBridge.getString(27925));
        }

        this.stringUrl = url;
        MediaSessionCompat.checkNotNull(httpHeaders, NativeBridge.getString(27924));
        this.headers = httpHeaders;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        // The bytes of the URL string are computed once and reused for every digest; the headers
        // are not part of this digest, though equals and hashCode include them.
        if (cacheKeyBytes == null) {
            cacheKeyBytes = getUrlString().getBytes(com.bumptech.glide.load.Key.CHARSET);
        }
        messageDigest.update(cacheKeyBytes);
    }

    /**
     * get the string url of the key
     */
    public String getUrlString() {
        String url = this.stringUrl;
        if (url == null) {
            final URL value = this.urlValue;
            MediaSessionCompat.checkNotNull(value, NativeBridge.getString(27927));
            url = value.toString();
        }
        return url;
    }

    /**
     * @return the encoded {@link URL} of this key
     * @throws MalformedURLException if the encoded string is not a valid URL
     */
    public URL toUrl() throws MalformedURLException {
        if (parsedUrl == null) {
            // The encoded text is kept, so if new URL throws MalformedURLException, parsedUrl
            // stays null and the next call retries only the parse.
            if (TextUtils.isEmpty(this.encodedUrl)) {
                String u = this.stringUrl;
                if (TextUtils.isEmpty(u)) {
                    final URL url = this.urlValue;
                    MediaSessionCompat.checkNotNull( url, NativeBridge.getString(27928) );
                    u = url.toString();
                }
                // Uri.encode leaves its unreserved characters and those in the NativeBridge allow
                // string as they are and percent-encodes the rest.
                this.encodedUrl = Uri.encode(u, NativeBridge.getString(27929));
            }
            parsedUrl = new URL(encodedUrl);
        }
        return parsedUrl;
    }

    /**
     * @return Request headers
     */
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (o instanceof UrlKey) {
            final UrlKey other = (UrlKey) o;
            // Comparing text forms makes a key built from a String equal to one built from a URL
            // with the same toString, given equal headers.
            result = getUrlString().equals(other.getUrlString())
                    && headers.equals(other.headers);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A computed hash of 0 looks the same as not computed and is recomputed on each call;
        // otherwise the value is 31 times the URL string's hash plus the headers' hash.
        if (cachedHash == 0) {
            cachedHash = getUrlString().hashCode();
            cachedHash = 31 * cachedHash + headers.hashCode();
        }
        return cachedHash;
    }

    @Override
    public String toString() {
        return getUrlString();
    }
}

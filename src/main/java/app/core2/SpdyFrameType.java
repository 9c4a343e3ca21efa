/*
 * Four frame kinds: three SPDY variants and HTTP/2 headers.
 */
package app.core2;

public enum SpdyFrameType {
    SPDY_SYN_STREAM,
    SPDY_REPLY,
    SPDY_HEADERS,
    HTTP_20_HEADERS
}

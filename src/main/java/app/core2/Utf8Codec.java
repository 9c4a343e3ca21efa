/*
 * Abstract UTF-8 encoder and decoder over byte arrays, plus a running hash over a byte range.
 */
package app.core2;

public abstract class Utf8Codec {

    public abstract int encodeUtf8( CharSequence in, byte[] out, int offset, int length );

    public abstract String decodeUtf8( byte[] bytes, int index, int size ) throws InvalidProtocolException;

    public abstract int partialHash( int h, byte[] bytes, int off, int len );
}

/*
 * Defines an abstract codec between byte arrays and text, with separate chunk and character
 * encoding.
 */
package app.core2;

public abstract class ByteCodec {

    public abstract int encodeChunk(int state, byte[] bytes, int offset, int limit);

    public abstract int encodeChars(CharSequence text, byte[] out, int offset, int length);

    public abstract String decodeString(byte[] bytes, int offset, int length) throws DecodeException;

}

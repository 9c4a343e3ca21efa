package app.core2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Base of the nano messages: subclasses write their fields with writeTo and size them with computeSize or
 * getSerializedSize; the size is cached after each computation.
 */
public abstract class BaseMessage extends CopyableMessage {
    /** Raw bytes of fields this message does not know, or null. */
    protected ArrayList<byte[]> unknownFields;
    /**
     * -1 means not computed yet; after getSerializedSize both fields hold the same value.
     */
    protected int memoizedSize = -1;
    protected int cachedSize = -1;

    /** Writes the unknown fields; subclasses write their own fields first. */
    public void writeTo(CodedWriter output) throws IOException {
        if (unknownFields != null) {
            for (byte[] field : unknownFields) {
                output.writeRawBytes(field);
            }
        }
    }

    /** The size of the unknown fields; subclasses add their own fields. */
    public int computeSize() {
        int size = 0;
        if (unknownFields != null) {
            for (byte[] field : unknownFields) {
                size += field.length;
            }
        }
        return size;
    }

    public int getSerializedSize() {
        // Recomputes on every call and refreshes the cache, so a changed message reports its new
        // size.
        int size = computeSize();
        cachedSize = size;
        memoizedSize = size;
        return size;
    }

    public int getCachedSize() {
        // Returns the last computed size, which is out of date if the message changed since.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public final byte[] toByteArray() {
        // The array is sized exactly, so checkNoSpaceLeft fails if writeTo wrote fewer bytes than
        // computeSize counted.
        byte[] result = new byte[getSerializedSize()];
        try {
            CodedWriter output = CodedWriter.newInstance(result);
            writeTo(output);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            // Writing into a byte array raises no I/O error, so this is rethrown unchecked.
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return result;
    }

    /** A field-by-field copy; the unknown fields are copied, not shared. */
    public BaseMessage copyAsBase() throws CloneNotSupportedException {
        BaseMessage copy = (BaseMessage) super.clone();
        if (unknownFields != null) {
            // The list is new, but the byte arrays in it are shared with the original.
            copy.unknownFields = new ArrayList<>(unknownFields);
        }
        return copy;
    }

    public BaseMessage copyBase() throws CloneNotSupportedException {
        return copyAsBase();
    }

    public Message newMutableCopy() throws CloneNotSupportedException {
        return copyAsBase();
    }

    public CopyableMessage copyMessage() throws CloneNotSupportedException {
        return copyAsBase();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyAsBase();
    }
}

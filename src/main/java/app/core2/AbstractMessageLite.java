/*
 * Serializes a message through writeTo into either a plain byte array or an ImmutableBytes value.
 * Both routes first ask getSerializedSize for the exact output size and allocate that much, then
 * let writeTo fill it, so a subclass must report a size that matches what writeTo writes. An
 * IOException from writing is rethrown as an unchecked RuntimeException whose message carries the
 * class name.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        implements MessageWriter {
    /**
     * Public and starts at 0; setMemoizedSize does not store into it but throws.
     */
    public int memoizedSize = 0;

    public final byte[] toByteArray() {
        try {
            byte[] bytes = new byte[getSerializedSize()];
            CodedWriter writer = CodedWriter.newInstance(bytes);
            writeTo(writer);
            // A buffer that is not exactly full means writeTo wrote fewer bytes than
            // getSerializedSize promised, so this throws rather than return trailing zero bytes.
            if (writer.spaceLeft() == 0) {
                return bytes;
            }
            throw new IllegalStateException(NativeBridge.getString(1726));
        } catch (IOException e) {
            String name = getClass().getName();
            // The first argument is only the builder's starting capacity, the class name length
            // plus 72.
            throw new RuntimeException(DescriptionBuilder.builderOf(name.length() + 62 + 10, NativeBridge.getString(1727), name,
                    NativeBridge.getString(1728), NativeBridge.getString(1729)).append(NativeBridge.getString(1730)).toString(), e);
        }
    }

    public void setMemoizedSize(int size) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableBytes getUnknownFields() {
        try {
            // Same sizing rule as toByteArray: the builder is made for getSerializedSize bytes
            // before writeTo runs.
            CodedBuilder builder = ImmutableBytes.newCodedBuilder(getSerializedSize());
            writeTo(builder.getCodedOutput());
            return builder.build();
        } catch (IOException e) {
            String detail = NativeBridge.getString(1731);
            String name = getClass().getName();
            int capacity = name.length() + 62;
            String message = DescriptionBuilder.builderOf(detail.length() + capacity, NativeBridge.getString(1732), name,
                    NativeBridge.getString(1733), detail).append(NativeBridge.getString(1734)).toString();
            throw new RuntimeException(message, e);
        }
    }

    public int getSerializedSize2() {
        throw new UnsupportedOperationException();
    }
}

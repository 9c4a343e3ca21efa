/*
 * Base for generated messages that turns a message into bytes by writing itself through writeTo
 * into a ByteString2 output. toByteString creates the output, lets the subclass write into its
 * coded stream, then builds the result. A write failure is wrapped in an unchecked exception whose
 * text names the concrete class. The cached-size accessors always throw
 * UnsupportedOperationException here.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements MessageLite {
    private static boolean initialized;
    /**
     * Public field that can be read and written directly, because getCachedSize and setCachedSize
     * always throw.
     */
    public int cachedSize = 0;

    static {
        NativeBridge.___92(AbstractMessage.class, 653);
    }

    public void setCachedSize(int i) {
        throw new UnsupportedOperationException();
    }

    public int getCachedSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ByteString2 toByteString() {
        try {
            // The output is created from this message's own toByteArray result, and writeTo then
            // fills its coded stream.
            ByteStringOutput out = ByteString2.newOutput(toByteArray());
            writeTo(out.getCodedOutput());
            return out.build();
        } catch (IOException e) {
            // The checked IOException becomes a RuntimeException, so callers see no checked
            // exception; the message combines fixed text with the runtime class name.
            String str = NativeBridge.___78(4066);
            String name = getClass().getName();
            int i = name.length() + 62;
            // The builder is pre-sized from the fixed text length plus the class name length, and
            // the pieces are appended in this order.
            String message = StringBuilderFactory.startSized(str.length() + i, NativeBridge.___78(4067), name, NativeBridge.___78(4068), str).append(NativeBridge.___78(4069)).toString();
            throw new RuntimeException(message, e);
        }
    }
}

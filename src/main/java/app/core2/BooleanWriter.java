package app.core2;

import java.io.IOException;

/**
 * Stateless singleton that writes a Boolean value to a ValueOutput.
 */
public final class BooleanWriter implements ValueWriter {
    private static final BooleanWriter INSTANCE = new BooleanWriter();

    private BooleanWriter() {
    }

    public static ValueWriter getInstance() {
        return INSTANCE;
    }

    @Override
    public void write(Object obj, Object obj2) throws IOException, ValueWriteException {
        // Casts throw ClassCastException if obj is not a Boolean or obj2 not a ValueOutput.
        BooleanCodec.writeBoolean((Boolean) obj, (ValueOutput) obj2);
    }
}

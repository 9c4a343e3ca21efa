/*
 * Singleton Adapter that writes a Boolean by handing it to BooleanCodec.writeBoolean, with the
 * target writer cast to ValueOutput.
 */
package app.core2;

import java.io.IOException;

public final class BooleanWriter implements Adapter<Boolean> {
    /**
     * Built eagerly once; getInstance always returns this same object.
     */
    private static final BooleanWriter INSTANCE = new BooleanWriter();

    private BooleanWriter() {
    }

    public static Adapter<Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public void write(Boolean obj, StructuredWriter obj2) throws IOException, ValueWriteException {
        // The cast throws ClassCastException if obj2 is not a ValueOutput.
        BooleanCodec.writeBoolean((Boolean) obj, (ValueOutput) obj2);
    }
}

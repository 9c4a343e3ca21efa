package app.core2;

import java.io.IOException;

/** Writes a Boolean as a JSON value. */
public final class BooleanCodec {
    private BooleanCodec() {
    }

    public static void writeBoolean(Boolean value, ValueOutput output) throws IOException {
        // A null value throws NullPointerException when it is unboxed.
        output.writeBoolean(value.booleanValue());
    }
}

package app.core2;

import java.io.IOException;

/** The output a single JSON value is written to. */
public interface ValueOutput {
    ValueOutput writeBoolean(boolean value) throws IOException;
}

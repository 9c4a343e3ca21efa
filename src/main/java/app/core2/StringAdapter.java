package app.core2;

import java.io.IOException;

/** Writes a String as a JSON string. */
public final class StringAdapter implements Adapter<String> {
    /**
     * One shared instance, since the adapter holds no state.
     */
    private static final StringAdapter INSTANCE = new StringAdapter();

    private StringAdapter() {
    }

    public static Adapter<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public void write(String value, StructuredWriter writer) throws EncodingException, IOException {
        // How the string is escaped and quoted is left to AdapterRegistry.
        AdapterRegistry.writeString(value, writer);
    }
}

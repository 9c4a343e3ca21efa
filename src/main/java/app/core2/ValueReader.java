package app.core2;

import java.io.IOException;

public interface ValueReader<V> {
    /**
     * Implementations read one value of type V; the float comes from the caller.
     */
    V readValue(JsonReader2 jsonReader2, float f) throws IOException;
}

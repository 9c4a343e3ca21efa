package app.core2;

import com.google.gson.internal.LinkedTreeMap;

/** Each create() returns a new empty insertion-ordered map for string keys. */
public class StringMapFactory implements Factory {
    /**
     * The context is not kept; each map is built without it.
     */
    public StringMapFactory(Context2 context) {
    }

    @Override
    public Object create() {
        return new LinkedTreeMap<>();
    }
}

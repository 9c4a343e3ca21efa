package app.core2;

import java.io.Serializable;

/** Base of the app's function objects: each knows its arity, the number of arguments its invoke takes. */
public abstract class RankedItem implements Serializable {
    private final int arity;

    public RankedItem(int arity) {
        // Not checked; the value is kept as given and serialised with the object.
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}

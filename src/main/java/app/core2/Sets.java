package app.core2;

import java.util.Set;

/** Set helpers. */
public final class Sets {
    private Sets() {
    }

    /** The hash code a Set must have: the sum of its elements' hash codes. */
    public static int hashCodeImpl(Set<?> set) {
        int hash = 0;
        for (Object o : set) {
            // Null elements add 0, and int overflow wraps, as Set.hashCode also does.
            hash += o != null ? o.hashCode() : 0;
        }
        return hash;
    }
}

package app.core2;

import java.util.LinkedHashSet;

/** Filters cameras: returns, in input order, the ones it keeps. */
public interface d7 {
    LinkedHashSet<z6> a(LinkedHashSet<z6> input);
}

package app.core2;

import java.util.ArrayList;
import java.util.List;

/** Keeps every flag that registers itself. */
public final class Registry {

    private final List<Object> flags = new ArrayList<>();

    public synchronized void register(Object flag) {
        flags.add(flag);
    }
}

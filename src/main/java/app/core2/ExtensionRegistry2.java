package app.core2;

import app.core.NativeBridge;

import java.util.Collections;
import java.util.HashMap;

public final class ExtensionRegistry2 {

    public static final ExtensionRegistry2 EMPTY_REGISTRY;

    static {
        try {
            // Class.forName initializes the class when it is present; a missing class is ignored,
            // and EMPTY_REGISTRY is still created.
            Class.forName(NativeBridge.getString(9276));
        }
        catch(ClassNotFoundException e) {}

        EMPTY_REGISTRY = new ExtensionRegistry2(true);
    }

    public ExtensionRegistry2() {
        new HashMap<>();
    }

    private ExtensionRegistry2(boolean noop) {
        Collections.emptyMap();
    }

    public static ExtensionRegistry2 getInstance() {
        return ExtensionRegistryImpl.getInstance();
    }
}

package app.core2;

import java.util.HashMap;
import java.util.Map;

/**
 * The identifier types.
 */
public enum IdentifierType {

    EMAIL("EMAIL"),

    TFN("TFN");

    /** The identifier type name. */
    private final String name;

    /**
     * Registers each identifier type under its name.
     *
     * @param name the name
     */
    private IdentifierType(final String name) {
        this.name = name;
        // An enum constructor cannot touch the enum's own static fields. The map therefore lives
        // in a nested holder class, which is initialised on first use.
        MapHolder.MAP.put(name, this);
    }

    private static class MapHolder {

        /** The identifier type name to identifier type map. */
        public static Map<String, IdentifierType> MAP = new HashMap<>();

    }

}

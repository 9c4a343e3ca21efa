/*
 * Lists request types, each carrying a name string and whether it may be opened automatically;
 * only LOGIN has that flag set. Every constant registers itself by that name in a holder map while
 * it is constructed.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;

public enum RequestKind
{
    LOGIN("LOGIN", true),
    CONFIDENTIAL_MESSAGE("CONFIDENTIAL_MESSAGE", false),
    SIGN("SIGN", false),
    CONFIDENTIAL_SIGN("CONFIDENTIAL_SIGN", false),
    ID_PROTECTION("ID_PROTECTION", false),
    REGISTER_FOR_PLUS("REGISTER_FOR_PLUS", false),
    ADD_NEW_DEVICE("ADD_NEW_DEVICE", false),
    ADD_TEMPORARY_DEVICE("ADD_TEMPORARY_DEVICE", false),
    ORGANISATION_ID("ORGANISATION_ID", false);

    private final String name;
    private final boolean canBeAutomaticallyOpened;

    RequestKind(String name, boolean canBeAutomaticallyOpened) {
        this.name = name;
        this.canBeAutomaticallyOpened = canBeAutomaticallyOpened;
        // The map lives in a nested holder class because an enum's own static fields are not yet
        // initialized while its constants are built; the holder is initialized on this first
        // access.
        byNameHolder.MAP.put(name, this);
    }

    private static class byNameHolder {
      public static Map<String, RequestKind> MAP = new HashMap<>(); 
    }
}

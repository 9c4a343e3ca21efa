/*
 * Delivery states, each registering itself in a lookup map under its string name as it is
 * constructed.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;

public enum DeliveryStatus {

    STARTED("STARTED"),
    MOBILE_NOTIFIED("MOBILE_NOTIFIED"),
    DELIVERED_TO_MOBILE("DELIVERED_TO_MOBILE"),
    EXPIRED("EXPIRED"),
    CANCELED("CANCELED"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED");

    private final String name;


    DeliveryStatus(String name) {
        this.name = name;
        Lookup.MAP.put(name, this);
    }

    /**
     * The map sits in a nested holder because an enum constructor cannot use the enum's own static
     * fields.
     */
    private static class Lookup {
        public static Map<String, DeliveryStatus> MAP = new HashMap<>();
    }
}

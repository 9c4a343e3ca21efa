package app.core2;

import java.util.Locale;

/** Normalises property values before they are compared. */
public final class PropertyValues {
    private PropertyValues() {
    }

    public static String normalize(String value) {
        // Locale.ROOT keeps lowercasing the same in every device locale. A null value throws.
        return value.trim().toLowerCase(Locale.ROOT);
    }
}

package app.core2;

import java.util.regex.Pattern;

/** The texts a boolean setting accepts for true and for false. */
public final class Patterns {
    /**
     * Anchored and case-insensitive, so "Yes" matches but "yes " with a trailing space does not.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    private Patterns() {
    }
}

package app.core2;

/** Countries the app knows by code, with their display name and phone prefix. */
public enum Country {
    SWEDEN("SE", "Sweden", "+46"),
    NORWAY("NO", "Norway", "+47"),
    FINLAND("FI", "Finland", "+358"),
    DENMARK("DK", "Denmark", "+45"),
    UNITED_KINGDOM("GB", "United Kingdom", "+44"),
    GERMANY("DE", "Germany", "+49"),
    OTHER("", "", "");

    private final String code;
    private final String displayName;
    private final String prefix;

    Country(String code, String displayName, String prefix) {
        this.code = code;
        this.displayName = displayName;
        this.prefix = prefix;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return displayName;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public String toString() {
        // Lists that print the enum directly show the display name.
        return displayName;
    }

    /** The country with this ISO code (any case), or OTHER. */
    public static Country fromCode(String code) {
        if (code != null) {
            for (Country country : values()) {
                // The empty-code check stops OTHER from matching an empty code. An empty, null or
                // unknown code still falls back to OTHER.
                if (country.code.equalsIgnoreCase(code) && !country.code.isEmpty()) {
                    return country;
                }
            }
        }
        return OTHER;
    }
}

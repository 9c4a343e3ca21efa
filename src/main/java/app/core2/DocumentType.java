/*
 * Enumerates document types, each carrying a country-code string, and offers lookups by code and
 * by constant name.
 */
package app.core2;

import java.io.Serializable;

public enum DocumentType implements Serializable {
    SWEDEN(""),
    NORWAY(""),
    FINLAND(""),
    UNITED_KINGDOM(""),
    MEXICO(""),
    SPAIN(""),
    DENMARK(""),
    GERMANY(""),
    SOMALIA("");

    private final String countryCode;

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument, so duplicate codes resolve to the earliest constant. A null or unmatched code
     * throws IllegalArgumentException.
     */
    public static DocumentType fromCountryCode(String countryCode){
        for (DocumentType type : values()){
            if (type.countryCode.equals(countryCode)) return type;
        }
        throw new IllegalArgumentException(StringBuilderFactory.concat("Unknown country type for country code: ", countryCode));
    }

    public String getCountryCode(){
        return this.countryCode;
    }

    DocumentType(String str){
        this.countryCode = str;
    }

    /** Same as fromCountryCode. */
    public static DocumentType fromValue(String countryCode) {
        return fromCountryCode(countryCode);
    }

    /** Looks a constant up by its name (case-insensitive), falling back to the country code. */
    public static DocumentType fromName(String name) {
        for (DocumentType type : values()) {
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        // Names are tried first, so a string that matches both a name and a code yields the named
        // constant.
        return fromCountryCode(name);
    }
}

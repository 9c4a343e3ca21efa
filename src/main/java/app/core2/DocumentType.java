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
}

/*
 * Lists document kinds, each with a numeric id, a document number length and flags for OCR and NFC
 * support, and maps Gson's serialized names onto them. Three constants share the serialized name
 * ID_SIS, and only PASSPORT has NFC support.
 */
package app.core2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum DocumentSpec implements Serializable {
    @SerializedName("ID_SIS")
    ID_SIS_HORIZONTAL(-2, 19, true, false),
    @SerializedName("ID_SIS")
    ID_SIS_VERTICAL(-1, 10, true, false),
    @SerializedName("PASSPORT")
    PASSPORT(1, 8, true, true),
    @SerializedName("DRIVING_LICENSE")
    DRIVING_LICENSE(2, 9, true, false),
    @SerializedName("NATIONAL_ID")
    NATIONAL_ID(3, 8, true, false),
    @SerializedName("ID_SIS")
    ID_SIS(4, 0, true, false),
    @SerializedName("TAX_AGENCY_ID")
    TAX_AGENCY_ID(5, 19, true, false);

    private int documentNumberLength;
    private int id;
    private boolean nfcSupported;
    private boolean ocrSupported;

    /**
     * Linear search over the constants by id; fromId(-1) gives ID_SIS_VERTICAL, while an id such
     * as 0 or 6 matches none and throws IllegalArgumentException.
     */
    public static DocumentSpec fromId(int i) {
        for (DocumentSpec kriminal : values()) {
            if (kriminal.id == i) {
                return kriminal;
            }
        }
        throw new IllegalArgumentException(DescriptionBuilder.concat("Unknown document type for id: ", i));
    }

    /**
     * Arguments are id, number length, OCR flag and NFC flag, so PASSPORT(1, 8, true, true) has id
     * 1, length 8 and both flags set.
     */
    private DocumentSpec(int i, int i2, boolean z, boolean z2) {
        this.id = i;
        this.documentNumberLength = i2;
        this.ocrSupported = z;
        this.nfcSupported = z2;
    }

    public int getDocumentNumberLength() {
        return this.documentNumberLength;
    }

    public int getId() {
        return this.id;
    }

    public boolean isNfcSupported() {
        return this.nfcSupported;
    }

    public boolean isOcrSupported() {
        return this.ocrSupported;
    }

    /** Same as getDocumentNumberLength(): the number of characters a document number has. */
    public int getMaxLength() {
        return this.documentNumberLength;
    }

    /**
     * Whether a user who cannot read this document by NFC may be offered another document instead.
     * True for the NFC-read documents.
     */
    public boolean allowsAlternative() {
        return this.nfcSupported;
    }
}

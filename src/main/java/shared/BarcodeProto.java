package shared;

/** The barcode formats and value types reported in barcode analytics. */
public final class BarcodeProto {
    private BarcodeProto() {
    }

    /** Barcode symbologies. */
    public enum Format {
        /**
         * FORMAT_UNKNOWN takes ordinal 0, so each format here is one ordinal above its
         * BarcodeFormat twin.
         */
        FORMAT_UNKNOWN, FORMAT_CODE_128, FORMAT_CODE_39, FORMAT_CODE_93, FORMAT_CODABAR, FORMAT_DATA_MATRIX,
        FORMAT_EAN_13, FORMAT_EAN_8, FORMAT_ITF, FORMAT_QR_CODE, FORMAT_UPC_A, FORMAT_UPC_E, FORMAT_PDF417,
        FORMAT_AZTEC
    }

    /** What a barcode's payload holds. */
    public enum ValueType {
        /**
         * TYPE_UNKNOWN takes ordinal 0.
         */
        TYPE_UNKNOWN, TYPE_CONTACT_INFO, TYPE_EMAIL, TYPE_ISBN, TYPE_PHONE, TYPE_PRODUCT, TYPE_SMS, TYPE_TEXT,
        TYPE_URL, TYPE_WIFI, TYPE_GEO, TYPE_CALENDAR_EVENT, TYPE_DRIVER_LICENSE
    }
}

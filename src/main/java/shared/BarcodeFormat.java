package shared;

/** Barcode symbologies that a scan request can ask for. */
public enum BarcodeFormat {
    /**
     * Unlike BarcodeProto.Format, there is no unknown value and no FORMAT_ prefix.
     */
    CODE_128,
    CODE_39,
    CODE_93,
    CODABAR,
    DATA_MATRIX,
    EAN_13,
    EAN_8,
    ITF,
    QR_CODE,
    UPC_A,
    UPC_E,
    PDF417,
    AZTEC
}

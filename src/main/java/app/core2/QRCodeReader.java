package app.core2;

/** Reads QR codes with zxing's reader. */
public final class QRCodeReader extends ZxingReaderAdapter {
    public QRCodeReader() {
        // Fully qualified because this class has the same simple name as the zxing reader.
        super(new com.google.zxing.qrcode.QRCodeReader());
    }
}

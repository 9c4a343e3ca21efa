package app.core2;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.decoder.Version;

/** A QR code version as the detector needs it: dimension and alignment pattern centres. */
public final class QrVersion {
    private final Version version;

    private QrVersion(Version version) {
        this.version = version;
    }

    /** The version whose symbol is dimension modules wide. */
    public static QrVersion forDimension(int dimension) throws NotFoundException {
        // A QR symbol is 17 + 4 × version modules wide, so 21 gives version 1 and 25 gives version
        // 2; other widths fail.
        try {
            return new QrVersion(Version.getProvisionalVersionForDimension(dimension));
        } catch (FormatException | IllegalArgumentException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public int getDimension() {
        return version.getDimensionForVersion();
    }

    public int[] getAlignmentCenters() {
        return version.getAlignmentPatternCenters();
    }
}

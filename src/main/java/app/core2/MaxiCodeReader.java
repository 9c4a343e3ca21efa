package app.core2;

import java.util.Map;

public final class MaxiCodeReader implements BarcodeDecoder {
    private static final Choice[] EMPTY_POINTS = new Choice[0];
    private final DecodedBitStreamParser decoder = new DecodedBitStreamParser();

    @Override // app.core2.BarcodeDecoder
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return decode(image, (Map<DecodeHintType, ?>) null);
    }

    @Override // app.core2.BarcodeDecoder
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getInstance();
        }
        Provider bits = image.getBlackMatrix();
        int[] rect = bits.getEnclosingRectangle();
        if (rect == null) {
            throw NotFoundException.getInstance();
        }
        int left = rect[0];
        int top = rect[1];
        int width = rect[2];
        int height = rect[3];
        Provider provider = new Provider(30, 33);
        // Sample the 30x33 grid from the center of each module; odd rows are shifted by half a module.
        for (int y = 0; y < 33; y++) {
            int iy = (((height * y) + (height / 2)) / 33) + top;
            for (int x = 0; x < 30; x++) {
                if (bits.get(((((y & 1) * width) / 2 + ((x * width) + (width / 2))) / 30) + left, iy)) {
                    provider.set(x, y);
                }
            }
        }
        DecoderResult decoderResult = this.decoder.decode(provider);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), EMPTY_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override // app.core2.BarcodeDecoder
    public void reset() {
    }
}

package app.core2;

public final class ValidEnumChecker implements IndexFilter {
    public static final IndexFilter INSTANCE = new ValidEnumChecker();

    private ValidEnumChecker() {
    }

    @Override
    public final boolean accept(int i) {
        // Accepts a number only when ImageFormat2.forNumber maps it to a value.
        return ImageMetadata.ImageFormat2.forNumber(i) != null;
    }
}

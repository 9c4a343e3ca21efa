package app.core2;

public final class ValidEnumChecker implements IndexFilter {
    public static final IndexFilter INSTANCE = new ValidEnumChecker();

    private ValidEnumChecker() {
    }

    @Override
    public final boolean accept(int i) {
        // Accepts a number only when CheckedEnum.forNumber maps it to a value.
        return CheckedEnum.forNumber(i) != null;
    }
}

package app.core2;

public final class ModeOrdinalMap {

    // switch case numbers indexed by mode ordinal
    public static final int[] ordinalMap;
    static {
        // Needs at least seven Mode values, since indices 0 to 6 are written. Any ordinal above 6
        // keeps the default 0.
        ordinalMap = new int[MethodType.values().length];

        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {}

        try {
            ordinalMap[6] = 5;

        } catch (NoSuchFieldError ignored) {}


        try {
            ordinalMap[0] = 6;

        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[1] = 7;

        } catch (NoSuchFieldError ignored) {}

    }
}

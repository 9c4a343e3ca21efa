/*
 * Gives static access to one shared encoder each for strings, integers, longs, booleans and
 * doubles, each taken from that encoder's INSTANCE when the class initialises. It also carries
 * begin, end and report, whose bodies are empty.
 */
package app.core2;

public final class ErrorReporter {


    public static StringEncoder getStringEncoder() {
        return stringEncoder;
    }

    public static IntegerEncoder getIntegerEncoder() {
        return integerEncoder;
    }

    public static LongEncoder getLongEncoder() {
        return longEncoder;
    }

    public static BooleanEncoder getBooleanEncoder() {
        return booleanEncoder;
    }

    public static DoubleEncoder getDoubleEncoder() {
        return doubleEncoder;
    }

    /**
     * These private fields are never reassigned in this class, so each getter returns the same
     * object on every call.
     */
    private static StringEncoder stringEncoder = StringEncoder.INSTANCE;
    private static IntegerEncoder integerEncoder = IntegerEncoder.INSTANCE;
    private static LongEncoder longEncoder = LongEncoder.INSTANCE;
    private static BooleanEncoder booleanEncoder = BooleanEncoder.INSTANCE;
    private static DoubleEncoder doubleEncoder = DoubleEncoder.INSTANCE;

    /** Debug trace markers used by the camera controllers; nothing is recorded. */
    public static void begin() {
    }

    public static void end() {
    }

    public static void report() {
    }
}

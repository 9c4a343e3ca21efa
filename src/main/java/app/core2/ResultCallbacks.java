package app.core2;

/** Hands Boolean task results to the listener that is waiting for them. */
public final class ResultCallbacks {

    /** Receives a Boolean result. */
    public interface BooleanListener {
        void onResult(Boolean result);
    }

    private static volatile BooleanListener booleanListener;

    private ResultCallbacks() {
    }

    /** Sets the listener that receives the next Boolean results; null removes it. */
    public static void setBooleanListener(BooleanListener listener) {
        booleanListener = listener;
    }

    /** Passes the result on to the listener, if one is set. */
    public static void onBooleanResult(Boolean result) {
        BooleanListener listener = booleanListener;
        if (listener != null) {
            listener.onResult(result);
        }
    }
}

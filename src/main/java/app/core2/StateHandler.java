package app.core2;

/** Decorates a progress message for one animation step, per {@link ProgressStyle}. */
public interface StateHandler {
    /** Leaves the message as it is. */
    StateHandler NO_OP = (message, step) -> message;

    /**
     * step is the animation step; NO_OP ignores it.
     */
    CharSequence apply(CharSequence message, int step);
}

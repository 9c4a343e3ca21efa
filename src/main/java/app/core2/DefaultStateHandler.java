package app.core2;

/** Static characters: always appends three dots. */
public class DefaultStateHandler implements StateHandler {
    @Override
    public CharSequence apply(CharSequence message, int step) {
        // For example, "Loading" becomes "Loading..." at every step.
        return message + "...";
    }
}

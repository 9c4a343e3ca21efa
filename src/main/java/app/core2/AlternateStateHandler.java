package app.core2;

/** Animated dots: appends zero to three dots, cycling with the step. */
public class AlternateStateHandler implements StateHandler {
    @Override
    public CharSequence apply(CharSequence message, int step) {
        StringBuilder text = new StringBuilder(message);
        // abs makes negative steps cycle too: step 5 or -5 gives one dot, step 4 none.
        for (int i = 0; i < Math.abs(step) % 4; i++) {
            text.append('.');
        }
        return text;
    }
}

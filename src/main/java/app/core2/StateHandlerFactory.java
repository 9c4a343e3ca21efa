/*
 * Maps a ProgressStyle to a StateHandler.
 */
package app.core2;

public class StateHandlerFactory {

    /**
     * Ordinal 2 gives DefaultStateHandler and 1 gives AlternateStateHandler; 0 and any other
     * ordinal get the shared NO_OP, and a null style throws.
     */
    public static StateHandler create(ProgressStyle style) {

        // Chooses by the constant's position in ProgressStyle.
        switch (style.ordinal()) {

            case 2:
                return new DefaultStateHandler();

            case 1:
                return new AlternateStateHandler();

            default:
                return StateHandler.NO_OP;
        }
    }
}

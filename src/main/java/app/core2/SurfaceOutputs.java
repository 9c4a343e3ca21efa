package app.core2;

/** Output surfaces of a camera session. */
public final class SurfaceOutputs {
    private SurfaceOutputs() {
    }

    /** Names one output surface of a session by its id. */
    public abstract static class OutputKey {
        /**
         * The id by which the session refers to this output surface.
         */
        public abstract int getSurfaceId();
    }
}

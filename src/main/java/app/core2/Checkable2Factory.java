package app.core2;

/** Default readiness flag: not ready, as no flag source is configured in this build. */
public final class Checkable2Factory implements Checkable2 {
    @Override
    public boolean isReady() {
        // Constant, so anything gated on readiness never takes its ready path.
        return false;
    }
}

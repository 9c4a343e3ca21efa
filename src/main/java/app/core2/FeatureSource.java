package app.core2;

/** Default toggles: both off, as no flag source is configured in this build. */
public final class FeatureSource implements Toggleable {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}

package app.core2;

/** Default switch: off, as no flag source is configured in this build. */
public final class FeatureFlagsImpl implements FeatureSwitch {
    @Override
    public boolean isEnabled() {
        return false;
    }
}

package app.core2;

/** Default feature set: every feature off, as no flag source is configured in this build. */
public final class FeatureSetProvider implements FeatureSet {
    @Override
    public boolean isFirstEnabled() {
        return false;
    }

    @Override
    public boolean isSecondEnabled() {
        return false;
    }

    @Override
    public boolean isFeatureOneEnabled() {
        return false;
    }

    @Override
    public boolean isFeatureTwoEnabled() {
        return false;
    }
}

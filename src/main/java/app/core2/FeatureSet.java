package app.core2;

/** Two on/off features, read under two pairs of names. */
public interface FeatureSet {
    boolean isFirstEnabled();
    boolean isSecondEnabled();
    boolean isFeatureOneEnabled();
    boolean isFeatureTwoEnabled();
}

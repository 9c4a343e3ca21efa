package app.core2;

/** Three on/off flags of one namespace. */
public interface FeatureFlags1 {
    boolean isFeatureOne();
    boolean isFeatureTwo();
    boolean isFeatureThree();
}

package app.core2;

/** A feature that is either on or off. */
public interface FeatureSwitch {
    boolean isEnabled();
}

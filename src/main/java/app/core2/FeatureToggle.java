package app.core2;

/** A feature that is either on or off; on unless configured otherwise. */
public interface FeatureToggle {
    boolean isEnabled();
}

/*
 * Describes a validator outcome: an OK or BAD_CONFIG status with a message, a label and settings,
 * built through an abstract Builder whose implementation supplies build().
 */
package app.core2;

/**
 * Result of a Validator check
 */
public abstract class ValidationResult {
  public enum Status {
    OK,
    BAD_CONFIG
  }

  public abstract Status getStatus();

  public abstract String getMessage();

  public abstract String getLabel();

  public abstract AuthConfig getSettings();

  /**
   * Each setter returns the builder, so calls can be chained before build().
   */
  public abstract static class Builder {
    public abstract Builder setStatus(Status status);

    public abstract Builder setMessage(String message);

    public abstract Builder setLabel(String label);

    public abstract Builder setDescription(String description);

    public abstract Builder setSettings(AuthConfig settings);

    public abstract ValidationResult build();
  }
}

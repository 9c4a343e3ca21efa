/*
 * Lists the language codes, each flagged for whether localisation is supported. parse accepts only
 * the flagged ones.
 */
package app.core2;

public enum SupportedLanguage {
  EN(true),
  SV(true),
  ES(true),
  NB(true),
  FI(true),
  DA(true),
  DE(false);

  private final boolean isLocalisationSupported;

  SupportedLanguage(boolean isLocalisationSupported) {
    this.isLocalisationSupported = isLocalisationSupported;
  }

  public static SupportedLanguage parse(String value) {
    for (SupportedLanguage supportedLanguage : values()) {
      // The match is exact and case-sensitive, so "en" throws, "DE" throws even though it is a
      // constant, and null throws too.
      if (supportedLanguage.isLocalisationSupported && supportedLanguage.name().equals(value)) {
        return supportedLanguage;
      }
    }

    throw new IllegalArgumentException("Failed to convert " + value + " to enum.");
  }
}

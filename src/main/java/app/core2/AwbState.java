/*
 * Enumerates five states, UNKNOWN, INACTIVE, METERING, CONVERGED and LOCKED, with no data
 * attached.
 */
package app.core2;

public enum AwbState {
  UNKNOWN,
  INACTIVE,
  METERING,
  CONVERGED,
  LOCKED
}

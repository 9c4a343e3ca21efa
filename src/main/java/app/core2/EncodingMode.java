/*
 * Three encoding modes with ordinals 0 to 2: STANDARD, OPTIMISED and PERSISTED_OPTIMISED.
 */
package app.core2;

public enum EncodingMode {
	STANDARD,
	OPTIMISED,
	PERSISTED_OPTIMISED
}

/*
 * Final class with no fields or methods.
 */
package app.core2;

public final class ConstantsHolder {
}

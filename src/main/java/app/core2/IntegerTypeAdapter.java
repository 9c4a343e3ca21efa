/*
 * Declares a Mapper from Integer to IntValue with no members of its own.
 */
package app.core2;

public final class IntegerTypeAdapter implements Mapper<Integer, IntValue> {}

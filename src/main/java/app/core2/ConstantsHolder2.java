/*
 * Holds no members and declares no constructor of its own.
 */
package app.core2;

public final class ConstantsHolder2 {}

/*
 * Declares no members; implementing it adds a type and nothing else.
 */
package app.core2;

public interface Tagged2 {}

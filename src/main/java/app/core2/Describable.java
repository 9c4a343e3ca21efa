/*
 * Single-method interface for objects that can produce a String describing themselves.
 */
package app.core2;

public interface Describable {

	String describe();
}

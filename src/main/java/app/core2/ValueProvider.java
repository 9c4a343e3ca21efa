/*
 * Declares one argument-free method that returns a ValueResult.
 */
package app.core2;

public interface ValueProvider {

  ValueResult provide();
}

/*
 * Declares two state queries: whether an implementer is ready and whether it is closed.
 */
package app.core2;

public interface BooleanSwitches {
   boolean isReady();

   boolean isClosed();
}

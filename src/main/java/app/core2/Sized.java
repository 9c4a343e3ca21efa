/*
 * Declares one method that returns an integer size.
 */
package app.core2;

public interface Sized {
   int getSize();
}

/*
 * Declares a single method, getSize, that returns an int.
 */
package app.core2;

public interface SizedItem {
    int getSize();
}

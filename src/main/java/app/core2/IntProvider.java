/*
 * Anything that can report an integer size through getSize.
 */
package app.core2;

public interface IntProvider {
    int getSize();
}

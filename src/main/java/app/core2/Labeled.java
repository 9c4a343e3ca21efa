/*
 * Contract for any object that can report a string label.
 */
package app.core2;

public interface Labeled {

    String getLabel();
}

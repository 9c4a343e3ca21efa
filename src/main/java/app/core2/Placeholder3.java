/*
 * Empty interface that exposes one shared anonymous instance named EMPTY.
 */
package app.core2;

public interface Placeholder3 {
    Placeholder3 EMPTY = new Placeholder3() {};
}

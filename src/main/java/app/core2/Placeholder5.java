/*
 * Declares an empty final class whose only member is a public no-argument constructor.
 */
package app.core2;

public final class Placeholder5 {
    public Placeholder5() {
    }
}

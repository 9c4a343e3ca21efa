/*
 * Extends Cancellable with combine, which joins another Cancellable and returns a Combinable.
 */
package app.core2;

public interface Combinable extends Cancellable {
    Combinable combine(Cancellable cancellable);
}

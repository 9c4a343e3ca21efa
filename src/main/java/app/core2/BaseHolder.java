/*
 * Abstract base type whose only constructor takes an EmptyHolder2 argument.
 */
package app.core2;

public abstract class BaseHolder {
    public BaseHolder(EmptyHolder2 holder) {
    }
}

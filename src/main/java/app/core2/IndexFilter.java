/*
 * Integer predicate: accept decides whether a given type value passes.
 */
package app.core2;

public interface IndexFilter {

    public abstract boolean accept(int type);
}

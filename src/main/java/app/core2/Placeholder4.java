package app.core2;

/**
 * Final class with no members, holding no state and no behavior.
 */
public final class Placeholder4 {

}

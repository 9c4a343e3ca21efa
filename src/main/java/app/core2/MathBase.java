package app.core2;

/** Base of the math helper classes. */
public abstract class MathBase {
}

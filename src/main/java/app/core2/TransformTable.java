/*
 * Holds a fixed array of two handlers: a FirstTransformHandler, then a SecondTransformHandler.
 */
package app.core2;

public final class TransformTable {

    public static final TransformHandler[] HANDLERS = new TransformHandler[]{
            new FirstTransformHandler(TransformHandler.from("")),
            new SecondTransformHandler(TransformHandler.from(""))};
}

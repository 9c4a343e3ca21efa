/*
 * Readable, Cloneable message type that can produce a copy of itself through copy().
 */
package app.core2;

public interface CopyableInterface extends ReadableMessage, Cloneable {
    CopyableInterface copy();
}

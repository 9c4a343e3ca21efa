package app.core2;

/** A nano message that hands out copies of itself. */
public abstract class CopyableMessage extends Message {
}

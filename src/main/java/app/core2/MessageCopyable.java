package app.core2;

/**
 * A {@link ProtoMessage} that can produce a copy of itself.
 */
public interface MessageCopyable extends Cloneable {
  /**
   * Declared to return the copy as a MessageCopyable.
   */
  public MessageCopyable copy();
}

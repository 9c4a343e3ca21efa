package app.core2;

import java.io.IOException;

/**
 * Schema-specific operations on messages.
 */
public interface ProtoSchema<T> {
  /**
   * Writes the fields of message to writer.
   */
  void writeTo(T message, FieldWriter writer) throws IOException;

  /**
   * Merges the fields of other into message.
   */
  void mergeFrom(T message, T other);

  /** Checks that all required fields are present. */
  boolean isInitialized(T message);

  /** Checks if the two input messages are equal. */
  boolean isEqual(T first, T second);

  /** Returns the hash code for the message. */
  int computeHash(T message);

  /**
   * Returns the size in bytes of the serialized message.
   */
  int getSerializedSize(T message);

  /** Mutates the message to remove references to mutable internal data. */
  void makeImmutable(T message);
}

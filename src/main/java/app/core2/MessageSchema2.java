/*
 * Per-type operations on protocol-buffer style messages: create, merge from another message or a
 * byte range, size, write, compare, hash and freeze. The two default methods only forward to
 * getSerializedSize and isEqual.
 */
package app.core2;

import java.io.IOException;

public interface MessageSchema2<T> {
  boolean isInitialized(T input);

  void mergeFromBytes(T input, byte[] bytes, int arg1, int limit, RequestSlot registry) throws IOException;

  void mergeFrom(T input, T other);

  int getSerializedSize(T input);

  void writeTo(T input, ProtoWriter proto) throws IOException;

  boolean isEqual(T input, T other);

  T newInstance();

  void makeImmutable(T input);

  int computeHashCode(T input);

  default int computeSerializedSize(T input) {
    return getSerializedSize(input);
  }

  default boolean messagesEqual(T input, T other) {
    return isEqual(input, other);
  }
}

package app.core2;

/** A message whose capabilities are its default instance, itself a message. */
public interface MessageBase extends Closeable {
    @Override
    ProtoMessage11 getCapabilities();
}

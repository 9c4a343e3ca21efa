package app.core2;

/** Marks the message-set messages of the lite runtime. */
public interface GeneratedLiteMessage {
}

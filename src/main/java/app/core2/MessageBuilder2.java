package app.core2;

/** Base of the builders of AbstractMessage2 messages. */
public abstract class MessageBuilder2<MessageType, BuilderType> {
}

/*
 * Abstract builder base that binds a message type to its own builder type and is also Duplicable2.
 */
package app.core2;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
extends MessageBuilder<MessageType, BuilderType> implements Duplicable2 {
}

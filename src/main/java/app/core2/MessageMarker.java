/*
 * Empty marker interface parameterised by a message type.
 */
package app.core2;

public interface MessageMarker<MessageType> {
}

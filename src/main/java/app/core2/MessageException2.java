/*
 * A ProtoException subtype that carries only a message, which it passes unchanged to the parent.
 */
package app.core2;

public final class MessageException2 extends ProtoException {

    public MessageException2(String message) {
        super(message);
    }
}

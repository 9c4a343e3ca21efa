package app.core;

/** Stands in for the protection library's base security message: each message has a kind. */
public abstract class ParamMessage {
    private final MessageType type;

    protected ParamMessage(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }
}

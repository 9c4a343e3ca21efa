package app.core;

/** Stands in for the protection library's message that tells whether repackaging was detected. */
public class TextMessage extends ParamMessage {
    private final boolean enabled;

    public TextMessage(boolean enabled) {
        super(MessageType.REPACKAGING);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

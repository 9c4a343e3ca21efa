package app.core;

/** Stands in for the protection library's message that tells whether the app runs in an emulator. */
public class SignalMessage extends ParamMessage {
    private final boolean enabled;

    public SignalMessage(boolean enabled) {
        super(MessageType.EMULATOR);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

package app.core;

/** Stands in for the protection library's message that tells whether a debugger is attached. */
public class ToggleMessage extends ParamMessage {
    private final boolean enabled;

    public ToggleMessage(boolean enabled) {
        super(MessageType.DEBUGGER);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

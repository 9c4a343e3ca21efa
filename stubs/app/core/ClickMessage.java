package app.core;

/** Stands in for the protection library's message that tells whether native code hooks were found. */
public class ClickMessage extends ParamMessage {
    private final boolean enabled;

    public ClickMessage(boolean enabled) {
        super(MessageType.NATIVE_CODE_HOOKS);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

package app.core;

/** Stands in for the protection library's message that tells whether a hooking framework was found. */
public class ScrollMessage extends ParamMessage {
    private final boolean enabled;

    public ScrollMessage(boolean enabled) {
        super(MessageType.HOOKING_FRAMEWORK);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

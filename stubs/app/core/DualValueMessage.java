package app.core;

/** Stands in for the protection library's rooting message: a found flag and a score. */
public class DualValueMessage extends ParamMessage {
    private final boolean enabled;
    private final int value;

    public DualValueMessage(boolean enabled, int value) {
        super(MessageType.ROOTING);
        this.enabled = enabled;
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getValue() {
        return value;
    }
}

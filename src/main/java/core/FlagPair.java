package core;

import app.core.MessageType;
import app.core.ParamMessage;

/** The security monitor's screen-mirroring message: whether mirroring is on, and a second flag. */
public class FlagPair extends ParamMessage {
    private final boolean first;
    private final boolean second;

    /**
     * The two flags are stored as given; nothing here derives one from the other.
     */
    public FlagPair(boolean first, boolean second) {
        // The message type marks this as screen mirroring for those receiving ParamMessages.
        super(MessageType.SCREEN_MIRRORING);
        this.first = first;
        this.second = second;
    }

    public boolean isFirst() {
        return this.first;
    }

    public boolean isSecond() {
        return this.second;
    }
}

package core;

import app.core.MessageType;
import app.core.ParamMessage;

/** The security monitor's filesystem-scanning message: three findings, any of which is reported. */
public class ScanFlags extends ParamMessage {
    private final boolean first;
    private final boolean second;
    private final boolean any;

    /**
     * The three flags are stored as given; any is not derived from first or second here.
     */
    public ScanFlags(boolean first, boolean second, boolean any) {
        // The message type marks this as filesystem scanning.
        super(MessageType.FILESYSTEM_SCANNING);
        this.first = first;
        this.second = second;
        this.any = any;
    }

    public boolean isFirst() {
        return this.first;
    }

    public boolean isSecond() {
        return this.second;
    }

    public boolean isAny() {
        return this.any;
    }
}

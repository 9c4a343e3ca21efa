package app.core2;

/** A logged event: when it happened, its payload as bytes or text, its status and the network it was logged on. */
public final class LogEvent {
    private final long timestamp;
    private final long uptime;
    private final long offset;
    private final byte[] sourceBytes;
    /**
     * Either payload form may be null, since nothing here requires either one.
     */
    private final String sourceText;
    private final int statusCode;
    private final PlatformInfo connectionDetails;

    /** statusCode is Integer.MIN_VALUE when there is none. */
    public LogEvent(long timestamp, long uptime, long offset, byte[] sourceBytes, String sourceText, int statusCode, PlatformInfo connectionDetails) {
        // The three times are stored as given, with no check of their units or sign.
        this.timestamp = timestamp;
        this.uptime = uptime;
        this.offset = offset;
        // The array is held as passed, so changes made by the caller or through getSourceBytes
        // show here.
        this.sourceBytes = sourceBytes;
        this.sourceText = sourceText;
        this.statusCode = statusCode;
        this.connectionDetails = connectionDetails;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUptime() {
        return uptime;
    }

    public long getOffset() {
        return offset;
    }

    public byte[] getSourceBytes() {
        return sourceBytes;
    }

    public String getSourceText() {
        return sourceText;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PlatformInfo getConnectionDetails() {
        return connectionDetails;
    }
}

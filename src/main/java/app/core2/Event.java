package app.core2;

import java.util.Collections;
import java.util.List;

/** A batch of log events from one source, with the client that logged them and when. */
public final class Event {
    private final long timeMs;
    private final long uptimeMs;
    private final ClientInfo2 clientInfo;
    private final String sourceName;
    /**
     * Integer.MIN_VALUE here means sourceName identifies the batch instead of this number.
     */
    private final int source;
    private final List<EventItem> items;

    /** source is Integer.MIN_VALUE when the batch is named by sourceName instead. */
    public Event(long timeMs, long uptimeMs, ClientInfo2 clientInfo, String sourceName, int source, List<EventItem> items) {
        this.timeMs = timeMs;
        this.uptimeMs = uptimeMs;
        this.clientInfo = clientInfo;
        this.sourceName = sourceName;
        this.source = source;
        // A null list becomes the shared immutable empty list, so getItems never returns null. A
        // non-null list is kept as passed.
        this.items = items == null ? Collections.<EventItem>emptyList() : items;
    }

    public long getTimeMs() {
        return timeMs;
    }

    public long getUptimeMs() {
        return uptimeMs;
    }

    public ClientInfo2 getClientInfo() {
        return clientInfo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSource() {
        return source;
    }

    public List<EventItem> getItems() {
        return items;
    }
}

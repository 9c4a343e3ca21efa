package core2;

import java.util.Collections;
import java.util.Map;

import app.core2.FrejaDeepLink;

/**
 * Syncs launch data (attribution parameters and a deep link, when the attribution service
 * delivers one) and hands the result to the listener.
 */
public class SyncManager {
    private TwoArgFunction<Map<String, ? extends String>, FrejaDeepLink, ?> listener;
    /**
     * Starts as an empty map, never null.
     */
    private Map<String, String> data = Collections.emptyMap();
    private FrejaDeepLink deepLink;

    /**
     * Setting the listener delivers nothing by itself. Call sync() to hand over data already
     * received.
     */
    public void setOnSyncListener(TwoArgFunction<Map<String, ? extends String>, FrejaDeepLink, ?> listener) {
        this.listener = listener;
    }

    /** Hands the last received data to the listener, when there is a deep link. */
    public void sync() {
        TwoArgFunction<Map<String, ? extends String>, FrejaDeepLink, ?> current = this.listener;
        // Without a deep link nothing is delivered, and the data alone never reaches the listener.
        if (current != null && this.deepLink != null) {
            current.invoke(this.data, this.deepLink);
        }
    }

    /** Called with attribution data as it arrives. */
    public void onDataReceived(Map<String, String> data, FrejaDeepLink deepLink) {
        this.data = data;
        this.deepLink = deepLink;
        sync();
    }
}

/*
 * Collects running statistics per named channel while enabled, and tells registered listeners
 * about each value recorded on one particular channel.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ListenerRegistry2 {
    private boolean enabled = false;
    private final Set<Listener> listeners = new androidx.collection.ArraySet<Listener>();
    private final Map<String, RunningStats> channels = new HashMap<String, RunningStats>();

    public void recordValue(String channel, float value) {
        // Disabled by default, so nothing is stored until setEnabled(true).
        if (!this.enabled) {
            return;
        }
        RunningStats stream = this.channels.get(channel);
        // Stats for a channel are created on its first value.
        if (stream == null) {
            stream = new RunningStats();
            this.channels.put(channel, stream);
        }
        stream.add(value);
        // Values on other channels only update their stats.
        if (channel.equals(NativeBridge.___78(4428))) {
            for (Listener listener : this.listeners) {
                listener.onValueChanged(value);
            }
        }
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public static interface Listener {
        public void onValueChanged(float value);
    }
}

package app.core2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Key-value settings read from a content provider. A change in the provider reloads them and
 * tells the listeners.
 */
public final class SettingsStore {
    private final ContentResolver resolver;
    private final Uri uri;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null until the first load. Volatile, so a reader sees a whole map published by reload.
     */
    private volatile Map<String, String> values;

    public SettingsStore(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
        // With false, only changes to this exact uri notify, not changes to uris below it.
        resolver.registerContentObserver(uri, false, new SettingsObserver(this));
    }

    public Map<String, String> getValues() {
        Map<String, String> current = this.values;
        if (current == null) {
            // Two threads may both reload here on first access; the last map written stays.
            reload();
            current = this.values;
        }
        return current;
    }

    /** Reads all rows (key, value) of the provider again. */
    public void reload() {
        Map<String, String> read = new HashMap<>();
        // Columns are read by index, so the projection order key, value must be kept.
        Cursor cursor = this.resolver.query(this.uri, new String[]{"key", "value"}, null, null, null);
        // A null cursor leaves an empty map.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // A key repeated in the provider keeps the value from its last row.
                    read.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        this.values = Collections.unmodifiableMap(read);
    }

    public void addListener(Runnable listener) {
        this.listeners.add(listener);
    }

    public static void notifyChanged(SettingsStore store) {
        // The list is copy-on-write, so listeners added during this pass are first run on the next
        // one.
        for (Runnable listener : store.listeners) {
            listener.run();
        }
    }
}

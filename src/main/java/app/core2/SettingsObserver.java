/*
 * ContentObserver that, on any change, reloads its SettingsStore and then calls
 * SettingsStore.notifyChanged with it. The reload comes first, so notification follows the new
 * values.
 */
package app.core2;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {
    private final SettingsStore store;

    public SettingsObserver(SettingsStore store) {
        // With no Handler, onChange runs on whichever thread delivers the change instead of being
        // posted elsewhere.
        super(null);
        this.store = store;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.store.reload();
        SettingsStore.notifyChanged(this.store);
    }
}

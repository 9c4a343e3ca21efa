/*
 * Forwards every content-change notification to the owner's notifyChanged and ignores the
 * selfChange flag.
 */
package app.core2;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {
    private final ContentOwner owner;

    public ContentChangeObserver(ContentOwner owner) {
        // No Handler is given, so onChange runs directly on the delivering thread instead of being
        // posted.
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.owner.notifyChanged();
    }
}

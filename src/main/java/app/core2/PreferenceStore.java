/*
 * Immutable record of a label, a uri, a title, a body and two flags; the with methods return new
 * copies with one field changed, and static accessors read the fields.
 */
package app.core2;

import android.net.Uri;

import app.core.NativeBridge;

public final class PreferenceStore {
    private final String label;
    private final String body;
    private final boolean hidden;
    private final boolean locked;
    private final String title;
    private final Uri uri;

    public PreferenceStore(Uri uri) {
        // Public creation sets no label, a default title and body, and both flags false.
        this(null, uri, NativeBridge.___78(5291), NativeBridge.___78(5292), false, false);
    }

    public static String getLabel(PreferenceStore store) {
        return store.label;
    }

    public static Uri getUri(PreferenceStore store) {
        return store.uri;
    }

    public static String getTitle(PreferenceStore store) {
        return store.title;
    }

    public static String getBody(PreferenceStore store) {
        return store.body;
    }

    public static boolean isHidden(PreferenceStore store) {
        return store.hidden;
    }

    public static boolean isLocked(PreferenceStore store) {
        return store.locked;
    }

    public final PreferenceStore withTitle(String title) {
        boolean locked = this.locked;
        if (!locked) {
            return new PreferenceStore(this.label, this.uri, title, this.body, locked, this.hidden);
        }
        // A locked store refuses a new title; withBody has no such check.
        throw new IllegalStateException(NativeBridge.___78(5293));
    }

    public final PreferenceStore withBody(String body) {
        return new PreferenceStore(this.label, this.uri, this.title, body, this.locked, this.hidden);
    }

    /**
     * Arguments are label, uri, title, body, locked, hidden; callers must keep this order, since
     * locked and hidden are both booleans and a swap would still compile.
     */
    private PreferenceStore(String label, Uri uri, String title, String body, boolean locked, boolean hidden) {
        this.label = label;
        this.uri = uri;
        this.title = title;
        this.body = body;
        this.locked = locked;
        this.hidden = hidden;
    }
}

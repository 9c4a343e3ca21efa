package app.core2;

import android.content.Context;

/** A store session opened for a context at one schema version. */
public class AppSession {
    /** The current schema version. */
    public static final int VALUE = 3;

    public final Context context;
    /**
     * The version this session was opened at, which need not equal VALUE.
     */
    public final int version;

    public AppSession(Context context, int version) {
        this.context = context;
        this.version = version;
    }
}

/*
 * Supplies a new SessionBundle on every get call, so callers never share one; the provider itself
 * is a single shared instance.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public final class SessionProvider implements ResultSource2 {
    private static final SessionProvider INSTANCE = new SessionProvider();;

    @Override
    public Object get() {
        SessionBundle bundle = new SessionBundle();
        MediaSessionCompat.checkNotNull(bundle, NativeBridge.getString(21733));
        return bundle;
    }

    public static SessionProvider getInstance() {
        return INSTANCE;
    }
}

/*
 * Single shared provider whose get hands back ValueHolder.INSTANCE after a not-null check, giving
 * callers that holder through the ResultSource2 interface.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public final class ValueProvider2 implements ResultSource2 {
    private static final ValueProvider2 INSTANCE = new ValueProvider2();

    @Override
    public Object get() {
        ValueHolder value = ValueHolder.INSTANCE;
        MediaSessionCompat.checkNotNull(value, NativeBridge.___78(3718));
        return value;
    }

    public static ValueProvider2 getInstance() {
        return INSTANCE;
    }
}

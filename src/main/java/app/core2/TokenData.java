package app.core2;

import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.dynamic.IObjectWrapper;

/** Certificate bytes that can be handed to Play services as a binder. */
public abstract class TokenData extends zzy {

    /** The certificate bytes. */
    public abstract byte[] getBytes();

    @Override
    public final int zzc() {
        // Based on hashCode, so equal objects give the same value.
        return hashCode();
    }

    @Override
    public final IObjectWrapper zzd() {
        // Wraps the bytes returned by getBytes, anew on each call.
        return ObjectWrapper.wrap(getBytes());
    }
}

package app.core2;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends com.google.android.gms.common.api.a.a_2 {
    public ClientFactory() {
    }

    @Override
    public final com.google.android.gms.common.api.a.f a(Context context, Looper looper,
            com.google.android.gms.common.internal.c settings, Object options,
            com.google.android.gms.common.api.d.a connectionCallbacks,
            com.google.android.gms.common.api.d.b connectionFailedListener) {
        ClientOptions clientOptions = (ClientOptions) options;
        return new SignInClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}

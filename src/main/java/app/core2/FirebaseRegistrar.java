package app.core2;

import android.content.Context;

import app.core.NativeBridge;

public class FirebaseRegistrar implements ComponentRegistrar.Marker {
    public static final com.google.firebase.components.d<?> component;

    public FirebaseRegistrar(Context context) {
        ArgumentChecks.checkNotNull(context, NativeBridge.lookupString(5296));
    }

    static {
        new com.google.android.gms.common.internal.i(NativeBridge.lookupString(5294), NativeBridge.lookupString(5295));
        com.google.firebase.components.d.b builder = com.google.firebase.components.d.a(FirebaseRegistrar.class);
        builder.b(com.google.firebase.components.p.f(Context.class));
        builder.f(ContextComponentFactory2.INSTANCE);
        component = builder.d();
    }
}

/*
 * Builds a Firebase component for this registrar class when the class loads, declaring Context as
 * a required dependency and using ContextComponentFactory2.INSTANCE as its factory.
 */
package app.core2;

import android.content.Context;

import app.core.NativeBridge;

public class FirebaseRegistrar implements ComponentRegistrar.Marker2 {
    public static final com.google.firebase.components.Component<?> component;

    public FirebaseRegistrar(Context context) {
        // Rejects a null context through ArgumentChecks, using a message from NativeBridge; the
        // context itself is not kept.
        ArgumentChecks.checkNotNull(context, NativeBridge.lookupString(5296));
    }

    static {
        new com.google.android.gms.common.internal.GmsLogger(NativeBridge.lookupString(5294), NativeBridge.lookupString(5295));
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(FirebaseRegistrar.class);
        builder.add(com.google.firebase.components.Dependency.required(Context.class));
        builder.factory(ContextComponentFactory2.INSTANCE);
        component = builder.build();
    }
}

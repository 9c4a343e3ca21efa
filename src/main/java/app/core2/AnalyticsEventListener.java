/*
 * Receives ConfigMessage6 events as a listener and forwards each one to an anonymous Clearcut
 * logger as its serialized bytes. A static Firebase component descriptor declares a required
 * Context dependency and builds instances through ContextComponentFactory3, so the container
 * supplies the Context the constructor needs.
 */
package app.core2;

import android.content.Context;

import app.core.___9;

public class AnalyticsEventListener implements ConfigMessage6.Listener {

    private static final com.google.android.gms.common.internal.GmsLogger LOGGER = new com.google.android.gms.common.internal.GmsLogger(___9.___78(17203), ___9.___78(17204));
    public static final com.google.firebase.components.Component<?> componentDescriptor;
    private final com.google.android.gms.clearcut.ClearcutLogger locationServices;

    static {
        // Built once at class load, so every lookup of this class shares the one descriptor.
        com.google.firebase.components.Component.Builder<AnalyticsEventListener> builder = com.google.firebase.components.Component.builder(AnalyticsEventListener.class);
        builder.add(com.google.firebase.components.Dependency.required(Context.class));
        builder.factory(ContextComponentFactory3.INSTANCE);
        componentDescriptor = builder.build();
    }

    public AnalyticsEventListener(Context context) {
        this.locationServices = com.google.android.gms.clearcut.ClearcutLogger.anonymousLogger(context, ___9.___78(17205));
    }

    @Override
    public final void onEvent(ConfigMessage6 event) {
        com.google.android.gms.common.internal.GmsLogger logger = LOGGER;
        String valueOf = String.valueOf(event);
        StringBuilder sb = new StringBuilder(valueOf.length() + 30);

        sb.append(___9.___78(17206));
        sb.append(valueOf);
        logger.d(___9.___78(17207), sb.toString());
        // Each event is first written to the debug log. A SecurityException from the Clearcut call
        // is logged as an error and swallowed, so the listener never rethrows it.
        try {
            this.locationServices.newEvent(event.toByteArray()).log();
        } catch (SecurityException e) {
            LOGGER.e(___9.___78(17207), ___9.___78(17208), e);
        }
    }
}

package app.core2;

import android.content.Context;

import app.core.___9;

public class AnalyticsEventListener implements EventDispatcher.Listener {

    private static final com.google.android.gms.common.internal.i LOGGER = new com.google.android.gms.common.internal.i(___9.___78(17203), ___9.___78(17204));
    public static final com.google.firebase.components.d<?> componentDescriptor;
    private final LocationServices locationServices;

    static {
        com.google.firebase.components.d.b builder = com.google.firebase.components.d.a(AnalyticsEventListener.class);
        builder.b(com.google.firebase.components.p.f(Context.class));
        builder.f(ContextComponentFactory3.INSTANCE);
        componentDescriptor = builder.d();
    }

    public AnalyticsEventListener(Context context) {
        this.locationServices = LocationServices.create(context, ___9.___78(17205));
    }

    @Override
    public final void onEvent(ConfigMessage6 event) {
        com.google.android.gms.common.internal.i logger = LOGGER;
        String valueOf = String.valueOf(event);
        StringBuilder sb = new StringBuilder(valueOf.length() + 30);

        sb.append(___9.___78(17206));
        sb.append(valueOf);
        logger.b(___9.___78(17207), sb.toString());
        try {
            this.locationServices.newEvent(event.getPayload()).log();
        } catch (SecurityException e) {
            LOGGER.d(___9.___78(17207), ___9.___78(17208), e);
        }
    }
}

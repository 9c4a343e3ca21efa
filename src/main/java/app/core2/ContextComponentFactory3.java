package app.core2;

import android.content.Context;

public final class ContextComponentFactory3
    implements com.google.firebase.components.g {

    /**
     * Stateless singleton. Every call to a creates a new AnalyticsEventListener.
     */
    public static final com.google.firebase.components.g INSTANCE = new ContextComponentFactory3();

    private ContextComponentFactory3() {}

    @Override
    public final Object a(com.google.firebase.components.e container) {
        return new AnalyticsEventListener(container.a(Context.class));
    }

}

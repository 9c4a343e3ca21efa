/*
 * Firebase component factory that creates a new AnalyticsEventListener from the container's
 * Context on each create call. It exposes one shared instance and has a private constructor.
 */
package app.core2;

import android.content.Context;

public final class ContextComponentFactory3
    implements com.google.firebase.components.ComponentFactory<AnalyticsEventListener> {

    /**
     * Stateless singleton. Every call to create creates a new AnalyticsEventListener.
     */
    public static final com.google.firebase.components.ComponentFactory<AnalyticsEventListener> INSTANCE = new ContextComponentFactory3();

    private ContextComponentFactory3() {}

    @Override
    public final AnalyticsEventListener create(com.google.firebase.components.ComponentContainer container) {
        return new AnalyticsEventListener(container.get(Context.class));
    }

}

/*
 * Stateless singleton component factory: each create call asks the container for its Context and
 * wraps it in a new ContextBoundComponent.
 */
package app.core2;

import android.content.Context;

public final class ContextComponentFactory implements com.google.firebase.components.ComponentFactory
{
    public static final com.google.firebase.components.ComponentFactory INSTANCE;

    static
    {
        INSTANCE = new ContextComponentFactory();
    }

    private ContextComponentFactory()
    {
    }

    @Override
    public final Object create(final com.google.firebase.components.ComponentContainer container)
    {
        return new ContextBoundComponent(container.get(Context.class));
    }
}

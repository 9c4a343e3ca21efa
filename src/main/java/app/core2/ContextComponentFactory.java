/*
 * Stateless singleton factory; each create call looks up the container's ContextComponent and
 * wraps it in a new ContextComponentHolder.
 */
package app.core2;

import com.google.firebase.components.ComponentContainer;
import app.core2.ComponentFactory;

public final class ContextComponentFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new ContextComponentFactory();

    private ContextComponentFactory() {}

    @Override
    public final Object create(ComponentContainer container) {
        return new ContextComponentHolder(container.get(ContextComponent.class));
    }
}

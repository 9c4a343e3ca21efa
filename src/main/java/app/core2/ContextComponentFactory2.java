/*
 * Firebase component factory, shared through a single INSTANCE, that builds a new
 * FirebaseRegistrar from the container's Context on each create call.
 */
package app.core2;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextComponentFactory2 implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new ContextComponentFactory2();

    private ContextComponentFactory2() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new FirebaseRegistrar(componentContainer.get(Context.class));
    }
}

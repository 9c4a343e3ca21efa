/*
 * Singleton component factory that builds a ContextComponent around the Android Context the
 * container supplies each time it is asked.
 */
package app.core2;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextComponentRegistrar implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new ContextComponentRegistrar();


    private ContextComponentRegistrar() {}

    @Override
    public final Object create(ComponentContainer container) {
        return new ContextComponent(container.get(Context.class));
    }

}

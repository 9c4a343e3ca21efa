package app.core2;

import com.google.firebase.components.ComponentContainer;

/** A firebase component factory of the app's own registrars; by default it provides nothing. */
public interface ComponentFactory extends com.google.firebase.components.ComponentFactory<Object> {
    @Override
    default Object create(ComponentContainer container) {
        // Null: this registrar's component provides no instance.
        return null;
    }
}

/*
 * Supplies a per-installation identifier: getId returns the string stored in private shared
 * preferences, or else creates a random UUID, saves it and returns it. The static COMPONENT
 * registers the class with Firebase's component system, whose factory builds it from the
 * container's Context.
 */
package app.core2;

import android.content.Context;

import app.core.NativeBridge;

import java.util.UUID;

/**
 * Provides a random installation ID that is kept in shared preferences.
 */
public class InstallationIdProvider {

    public static final com.google.firebase.components.Component<?> COMPONENT;
    private final Context context;

    static {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(InstallationIdProvider.class);
        builder.add(com.google.firebase.components.Dependency.required(EventBus.class));
        builder.add(com.google.firebase.components.Dependency.required(Context.class));
        builder.factory(container -> new InstallationIdProvider(container.get(Context.class)));
        COMPONENT = builder.build();
    }

    /**
     * synchronized stops two concurrent first calls on one instance from each generating a
     * different UUID; apply() writes asynchronously, so the return does not wait for the disk
     * write.
     */
    public synchronized String getId() {
        String serial = context.getSharedPreferences(NativeBridge.___78(6010), 0)
                .getString(NativeBridge.___78(6011), null);
        if (serial != null) {
            return serial;
        }
        serial = UUID.randomUUID().toString();
        context.getSharedPreferences(NativeBridge.___78(6012), 0)
                .edit()
                .putString(NativeBridge.___78(6013), serial)
                .apply();
        return serial;
    }

    private InstallationIdProvider(Context context) {
        this.context = context;
    }
}

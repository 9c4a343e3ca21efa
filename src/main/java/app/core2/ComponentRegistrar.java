/*
 * Firebase component that builds a ComponentRegistrar once the container can supply a Context, an
 * InstallationIdProvider and a Marker2. Construction sets up ContextInitializer on the calling
 * thread. It then queues two jobs on the shared BackgroundExecutor: a library-version lookup and
 * the InstallationIdTask for the provider.
 */
package app.core2;

import android.content.Context;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Objects;

public final class ComponentRegistrar {
    public static final com.google.firebase.components.Component<?> COMPONENT;

    static {
        // All three dependencies are declared required, and the factory reads each one back from
        // the container by the same class.
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(ComponentRegistrar.class);
        builder.add(com.google.firebase.components.Dependency.required(Context.class));
        builder.add(com.google.firebase.components.Dependency.required(InstallationIdProvider.class));
        builder.add(com.google.firebase.components.Dependency.required(Marker2.class));
        builder.factory(container -> new ComponentRegistrar(container.get(Context.class), container.get(InstallationIdProvider.class), container.get(Marker2.class)));
        COMPONENT = builder.build();
    }

    private ComponentRegistrar(Context context, InstallationIdProvider installationIdProvider, Marker2 marker) {
        new HashMap<>();
        new HashMap<>();
        context.getPackageName();
        ContextInitializer.initialize(context);
        BackgroundExecutor.getInstance().execute(() -> com.google.android.gms.common.internal.LibraryVersion.getInstance().getVersion(NativeBridge.getString(23849)));
        java.util.concurrent.Executor executor = BackgroundExecutor.getInstance();
        // Fails on the constructing thread if the provider is null, rather than later inside the
        // background task.
        Objects.requireNonNull(installationIdProvider);
        executor.execute(InstallationIdTask.create(installationIdProvider));
    }

    public interface Marker2 {
    }
}

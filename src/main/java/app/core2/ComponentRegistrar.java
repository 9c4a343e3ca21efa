package app.core2;

import android.content.Context;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Objects;

public final class ComponentRegistrar {
    public static final com.google.firebase.components.d<?> COMPONENT;

    static {
        com.google.firebase.components.d.b builder = com.google.firebase.components.d.a(ComponentRegistrar.class);
        builder.b(com.google.firebase.components.p.f(Context.class));
        builder.b(com.google.firebase.components.p.f(InstallationIdProvider.class));
        builder.b(com.google.firebase.components.p.f(Marker2.class));
        builder.f(container -> new ComponentRegistrar(container.a(Context.class), container.a(InstallationIdProvider.class), container.a(Marker2.class)));
        COMPONENT = builder.d();
    }

    private ComponentRegistrar(Context context, InstallationIdProvider installationIdProvider, Marker2 marker) {
        new HashMap<>();
        new HashMap<>();
        context.getPackageName();
        ContextInitializer.initialize(context);
        BackgroundExecutor.getInstance().submit(() -> com.google.android.gms.common.internal.o.a().b(NativeBridge.getString(23849)));
        BackgroundExecutor executor = BackgroundExecutor.getInstance();
        Objects.requireNonNull(installationIdProvider);
        executor.submit(InstallationIdTask.create(installationIdProvider));
    }

    public interface Marker2 {
    }
}

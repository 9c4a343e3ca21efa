/*
 * Creates threads through the default executor thread factory and gives each new thread the same
 * fixed name.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory{

    private ThreadFactory threadFactory = Executors.defaultThreadFactory();

    @Override
    public final Thread newThread(Runnable takeRunnable) {
        Thread result;

        result = threadFactory.newThread(takeRunnable);
        // Every thread receives the same name, so thread names do not tell threads apart.
        result.setName(NativeBridge.getString(23126));

        return result;
    }
}

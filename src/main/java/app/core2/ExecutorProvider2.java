/*
 * Extends the image options contract with one key whose values are typed as Executor.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.concurrent.Executor;

/**
 * Configuration carrying an executor option.
 */
public interface ExecutorProvider2 extends ImageOptions
{
    Option.Key<Executor> executorKey = Option.Key.create(NativeBridge.___78(6528), Executor.class);

}

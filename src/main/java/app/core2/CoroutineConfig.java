package app.core2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Where a handler's coroutines run: the IO dispatcher unless another context is given. */
public final class CoroutineConfig {
    private final CoroutineContext context;

    public CoroutineConfig() {
        // The IO dispatcher is meant for blocking work such as disk or network calls.
        this(Dispatchers.getIO());
    }

    public CoroutineConfig(CoroutineContext context) {
        this.context = context;
    }

    public CoroutineContext getContext() {
        return context;
    }
}

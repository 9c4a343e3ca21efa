/*
 * Creates a new AppSession on every get(), reading the Context and the integer from the two
 * injected providers at call time.
 */
package app.core2;

import javax.inject.Provider;

import android.content.Context;

public final class AppSessionFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> numberProvider;

    @Override
    public Object get() {
        // Unboxing with intValue() means a null Integer from numberProvider fails here.
        return new AppSession(this.contextProvider.get(), this.numberProvider.get().intValue());
    }

    public AppSessionFactory(Provider<Context> contextProvider, Provider<Integer> numberProvider) {
        this.contextProvider = contextProvider;
        this.numberProvider = numberProvider;
    }
}

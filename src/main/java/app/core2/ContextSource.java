/*
 * Abstract provider of an Android Context and of a possibly null supplier of an optional observer
 * set.
 */
package app.core2;

import android.content.Context;

import javax.annotation.Nullable;

public abstract class ContextSource {
    public abstract Context getContext();

    @Nullable
    public abstract Supplier<OptionalValue<ObserverSet>> getObservers();
}

package app.core2;

/** A function object that knows its arity: the app's name for Kotlin's {@link kotlin.jvm.internal.Lambda}. */
public abstract class RankedItem<R> extends kotlin.jvm.internal.Lambda<R> {
    public RankedItem(int arity) {
        super(arity);
    }
}

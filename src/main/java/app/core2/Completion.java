package app.core2;

/** A suspended computation's continuation: the app's name for Kotlin's {@link kotlin.coroutines.Continuation}. */
public interface Completion<T> extends kotlin.coroutines.Continuation<T> {
}

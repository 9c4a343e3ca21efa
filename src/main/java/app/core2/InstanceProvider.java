package app.core2;

/** Provides instances of T for dependency wiring. */
public interface InstanceProvider<T> extends Supplier<T> {
}

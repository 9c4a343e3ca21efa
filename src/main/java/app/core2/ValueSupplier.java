package app.core2;

/** Supplies one current value. */
public interface ValueSupplier {
    Object getValue();
}

package app.core2;

/** Base of the value types, each known by a type code. */
public abstract class TypeBase {
    /**
     * Each subclass reports the code that identifies its value type.
     */
    public abstract int getTypeCode();
}

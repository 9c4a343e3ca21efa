package app.core2;

/** The serialized unknown fields of a message. */
public abstract class FieldSet {
    public abstract int size();

    public abstract byte byteAt(int index);
}

package app.core2;

/** A nano message: a plain object that writes its own fields and can be copied. */
public abstract class Message implements Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow: Object.clone copies references, so the copy shares arrays and nested messages.
        // Cloneable keeps it from throwing.
        return super.clone();
    }
}

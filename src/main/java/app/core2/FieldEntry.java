package app.core2;

/** A bound field's JSON name and whether it is written and read. */
public abstract class FieldEntry {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    protected FieldEntry(String name, boolean serialized, boolean deserialized) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }
}

package app.core2;

/** Describes a field of a message; field infos order by field number. */
public interface FieldInfo<T extends FieldInfo<T>> extends Comparable<T> {
    int getNumber();
}

package app.core2;

import java.util.List;

/** A list of strings that may keep some elements in raw (undecoded) form. */
public interface RawStringList extends List {

    /** The element as stored: a String or its raw bytes. */
    Object getRaw(int index);

    /** Adds raw bytes as an element. */
    void add(ByteBlock value);

    /** The stored elements, unmodifiable. */
    List<?> getList();

    /** A read-only view of this list. */
    RawStringList asReadOnly();
}

/*
 * List of strings that stores each element as a String, a ByteString2 or a byte array, and turns
 * it into a String only when read. get decodes UTF-8 and writes the String back when the bytes are
 * valid, so later reads skip decoding. getRaw, and addAll between such lists, keep the stored
 * form. Each mutator calls ensureMutable first, and structural changes bump modCount. EMPTY is a
 * shared instance passed through makeImmutable during class initialization.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractMutableList implements LazyStringList2, RandomAccess {
    private static final LazyStringArrayList EMPTY;

    private final List<Object> list;
    static {
        // EMPTY is built and passed through makeImmutable in the static initializer, so no other
        // code can reach it before that call.
        LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(10);
        EMPTY = lazyStringArrayList;
        lazyStringArrayList.makeImmutable();
    }

    public LazyStringArrayList(int i) {
        super();
        ArrayList<Object> arrayList = new ArrayList<Object>(i);
        this.list = arrayList;
    }

    @Override
    public final Object get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        // Only valid UTF-8 is cached, so a malformed value stays raw and is decoded again on each
        // read. The checked range starts at the offset and spans size bytes: offset 4 and size 3
        // checks bytes 4 to 6.
        if (obj instanceof ByteString2) {
            ByteString2 byteString = (ByteString2) obj;
            String stringBytes = byteString.toStringUtf8();
            // The cast expects each stored ByteString2 to be a LiteralByteString; any other
            // subclass throws ClassCastException.
            LiteralByteString literal = (LiteralByteString) byteString;
            int offset = literal.getOffset();
            if (Utf8Checker.isValidUtf8Range(literal.bytes, offset, literal.size() + offset)) {
                this.list.set(i, stringBytes);
            }
            return stringBytes;
        } else {
            // Anything that is neither a String nor a ByteString2 is taken to be a byte array.
            byte[] bArr = (byte[]) obj;
            String string = Utf8.decode(bArr);
            if (Utf8Checker.isValidUtf8(bArr)) {
                this.list.set(i, string);
            }
            return string;
        }
    }

    @Override
    public final LazyStringList2 getUnmodifiableView() {
        // A list that is no longer mutable is returned as is; a mutable one is wrapped so callers
        // cannot change it.
        return super.isMutable() ? new UnmodifiableLazyStringList(this) : this;
    }

    private LazyStringArrayList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    /**
     * Converts without caching. It is used for values that have already left the list.
     */
    private static String asString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof ByteString2) {
            return ((ByteString2) value).toStringUtf8();
        }
        return Utf8.decode((byte[]) value);
    }

    @Override
    public final void add(int i, Object obj) {
        // Only String elements are accepted; a failed cast throws before the mutability check or
        // any change.
        String value = (String) obj;
        ensureMutable();
        this.list.add(i, value);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // A lazy source gives its raw elements, so byte forms are copied without decoding.
        Collection arrayList = collection instanceof LazyStringList2 ? ((LazyStringList2) collection).asUnmodifiableList() : collection;
        boolean addAll = this.list.addAll(i, arrayList);
        this.modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        return asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        // Replacing an element is not a structural change, so modCount stays the same, as in
        // ArrayList.
        String value = (String) obj;
        ensureMutable();
        return asString(this.list.set(i, value));
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final FastList mutableCopyWithCapacity(int i) {
        // The capacity must hold the current elements: with size 5, a capacity of 3 throws, and 8
        // gives a mutable copy that shares the same element objects.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> newList = new ArrayList<>(i);
        newList.addAll(this.list);
        return new LazyStringArrayList(newList);
    }
}

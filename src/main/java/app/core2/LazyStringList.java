/*
 * A freezable list of strings whose elements are stored as String, ByteString3 or byte[] and
 * decoded on demand. get converts a raw element to a String and writes it back only when its bytes
 * pass TextValidator, so invalid data keeps its raw form for getRaw. Mutators call ensureMutable
 * first, and EMPTY is a shared instance frozen as soon as it is built.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends FreezableList implements RawStringList, RandomAccess {
    private static final LazyStringList EMPTY;
    private final List<Object> values;

    static {
        LazyStringList lazyStringList = new LazyStringList(10);
        EMPTY = lazyStringList;
        lazyStringList.freeze();
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast makes a non-String argument fail with ClassCastException before the list is
        // checked or changed.
        String str = (String) obj;
        ensureMutable();
        this.values.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // A RawStringList source contributes its stored elements unchanged, so raw bytes are
        // copied without being decoded.
        if (collection instanceof RawStringList) {
            collection = ((RawStringList) collection).asUnmodifiableList();
        }
        boolean addAll = this.values.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void addByteString(ByteString3 byteString) {
        ensureMutable();
        this.values.add(byteString);
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.values.clear();
        this.modCount++;
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return Collections.unmodifiableList(this.values);
    }

    @Override
    public final Object get(int i) {
        Object obj = this.values.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString3) {
            ByteString3 byteString = (ByteString3) obj;
            String str = byteString.stringValue();
            // Every stored ByteString3 must be a ByteArrayString or this cast throws. For offset 4
            // and size 3, bytes 4 to 6 are validated, and only a valid range replaces the entry
            // with its string.
            ByteArrayString arrayString = (ByteArrayString) byteString;
            int offset = arrayString.offset();
            if (TextValidator.isValidRange(arrayString.bytes, offset, arrayString.size() + offset)) {
                this.values.set(i, str);
            }
            return str;
        }
        byte[] bArr = (byte[]) obj;
        String decoded = TextCodec.decode(bArr);
        if (TextValidator.isValid(bArr)) {
            this.values.set(i, decoded);
        }
        return decoded;
    }

    @Override
    public final Object getRaw(int i) {
        return this.values.get(i);
    }

    @Override
    public final RawStringList makeImmutable() {
        return super.isModifiable() ? new UnmodifiableStringList(this) : this;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int i) {
        // A capacity below the current size throws: size 3 with capacity 2 fails. The copy holds
        // the same element objects in a fresh ArrayList, so undecoded entries stay undecoded.
        if (i >= size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.values);
            return new LazyStringList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = this.values.remove(i);
        this.modCount++;
        // Returns the removed element converted to a String, decoding raw data without validation.
        return asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        // Returns the replaced element as a String; the size is unchanged and modCount is left
        // alone.
        return asString(this.values.set(i, str));
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    private static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString3) {
            return ((ByteString3) obj).stringValue();
        }
        return TextCodec.decode((byte[]) obj);
    }

    public LazyStringList(int i) {
        this.values = new ArrayList(i);
    }

    private LazyStringList(ArrayList<Object> arrayList) {
        this.values = arrayList;
    }
}

/*
 * Handles list-valued fields reached by object and raw offset through UnsafeAccess. copyField
 * merges the source object's list into the target's. makeMutable replaces or marks the target's
 * list so that it becomes read-only. Both dispatch on the list's kind: ReadOnlyList,
 * StringListView, a ListMarker that is also a ModifiableList, a Collections.unmodifiableList
 * wrapper, or any other List.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger2 extends MemoryAccessor {

    /**
     * Runtime class of the JDK unmodifiable wrapper, used to recognise lists that must be copied
     * before they can grow.
     */
    private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListFieldMerger2(ConstructorToken token) {
        super(null);
    }

    @Override
    public final <E> void copyField(Object message, Object source, long offset) {
        List src = (List) UnsafeAccess.getObject(source, offset);
        int srcSize = src.size();
        List dst = (List) UnsafeAccess.getObject(message, offset);
        // An empty target is swapped for a new list with room for the source, chosen to match the
        // target's kind.
        if (dst.isEmpty()) {
            if (dst instanceof ReadOnlyList) {
                dst = new GrowableStringList(srcSize);
            } else if ((dst instanceof ListMarker) && (dst instanceof ModifiableList)) {
                dst = ((ModifiableList) dst).mutableCopyWithCapacity(srcSize);
            } else {
                dst = new ArrayList<>(srcSize);
            }
            UnsafeAccess.putObject(message, offset, dst);
        } else {
            // A non-empty target that cannot take additions is copied into a list with room for
            // both. A ListMarker list that is already modifiable is kept as it is.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(dst.getClass())) {
                ArrayList<E> arr = new ArrayList<>(dst.size() + srcSize);
                arr.addAll(dst);
                dst = arr;
                UnsafeAccess.putObject(message, offset, dst);
            } else if (dst instanceof StringListView) {
                GrowableStringList list = new GrowableStringList(dst.size() + srcSize);
                list.addAll(list.size(), (StringListView) dst);
                dst = list;
                UnsafeAccess.putObject(message, offset, dst);
            } else if ((dst instanceof ListMarker) && (dst instanceof ModifiableList)) {
                ModifiableList list2 = (ModifiableList) dst;
                if (!list2.isModifiable()) {
                    dst = list2.mutableCopyWithCapacity(dst.size() + srcSize);
                    UnsafeAccess.putObject(message, offset, dst);
                }
            }
        }
        int dstSize = dst.size();
        int srcListSize = src.size();
        // With both lists non-empty, the source is appended and the target is stored. With an
        // empty target, the source list object itself is stored, replacing the list just created.
        // Example: target [a] and source [b, c] leave [a, b, c]; target [] and source [b] leave
        // the source list.
        if (dstSize > 0 && srcListSize > 0) {
            dst.addAll(src);
        }
        if (dstSize > 0) {
            src = dst;
        }
        UnsafeAccess.putObject(message, offset, src);
    }

    @Override
    public final void makeMutable(Object owner, long offset) {
        List list = (List) UnsafeAccess.getObject(owner, offset);
        // ReadOnlyList is replaced by toReadOnly(). An existing unmodifiable wrapper is left
        // alone. A ListMarker ModifiableList gets makeImmutable() in place if still modifiable.
        // Any other list is wrapped with Collections.unmodifiableList. Only the first and last
        // cases write back.
        if (list instanceof ReadOnlyList) {
            list = ((ReadOnlyList) list).toReadOnly();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else if ((list instanceof ListMarker) && (list instanceof ModifiableList)) {
            ModifiableList modifiableList = (ModifiableList) list;
            if (modifiableList.isModifiable()) {
                modifiableList.makeImmutable();
            }
            return;
        } else {
            list = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(owner, offset, list);
    }
}

package app.core2;

import java.util.List;

/** Merges and freezes the repeated fields of lite messages, whose lists are FastLists. */
public final class SafeAccessorImpl extends MemoryAccessor {
    public SafeAccessorImpl(EmptyHolder17 unused) {
        super(null);
    }

    /** Appends the source message's list at offset to the target's, copying a frozen target list first. */
    @Override
    public final <L> void copyField(Object target, Object source, long offset) {
        FastList<Object> mine = (FastList<Object>) UnsafeAccess.getObject(target, offset);
        FastList<Object> other = (FastList<Object>) UnsafeAccess.getObject(source, offset);
        int size = mine.size();
        int otherSize = other.size();
        // When either list is empty, nothing is appended.
        if (size > 0 && otherSize > 0) {
            // A frozen list is copied with room for both lists before appending.
            if (!mine.isMutable()) {
                mine = mine.mutableCopyWithCapacity(size + otherSize);
            }
            mine.addAll(other);
        }
        // If the target's list is empty, the target takes the source's list object itself, not a
        // copy.
        UnsafeAccess.putObject(target, offset, size > 0 ? mine : other);
    }

    @Override
    public final void makeMutable(Object owner, long offset) {
        ((FastList<?>) UnsafeAccess.getObject(owner, offset)).makeImmutable();
    }
}

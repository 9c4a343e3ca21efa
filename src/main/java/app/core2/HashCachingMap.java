/*
 * Map that memoizes its hash code and clears the memo before each overridden mutator delegates to
 * the superclass.
 */
package app.core2;

public final class HashCachingMap<K, V> extends ArrayMapAdapter<K, V> {
    /**
     * Zero means not yet computed, so a map whose real hash is 0 is recomputed on every hashCode
     * call.
     */
    private int cachedHashCode;

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final void putAll(ArrayMapBase<? extends K, ? extends V> arrayMapBase) {
        // Reset before delegating so a later hashCode reflects the new contents.
        this.cachedHashCode = 0;
        super.putAll(arrayMapBase);
    }

    @Override
    public final V removeAt(int index) {
        this.cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public final V setValueAt(int index, V v) {
        this.cachedHashCode = 0;
        return super.setValueAt(index, v);
    }

    @Override
    public final V put(K k, V v) {
        this.cachedHashCode = 0;
        return super.put(k, v);
    }
}

package app.core2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak map key for a throwable, compared by identity of the referent. */
public final class ThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    public ThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        // The hash is taken now, so it stays the same after the referent is cleared.
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ThrowableKey that = (ThrowableKey) obj;
        // Equal only when both keys refer to the same object; the hash test is a cheap first
        // check.
        return this.hash == that.hash && get() == that.get();
    }
}

/*
 * Lock flag guarding mutation. create returns the single nested implementation, whose
 * checkNotLocked throws IllegalStateException while setLocked(true) is in effect. The private
 * constructor limits subclasses to nested classes.
 */
package app.core2;

import app.core.NativeBridge;

public abstract class MutationGuard{
    private MutationGuard() {
    }

    public static MutationGuard create() {
        return new ActiveGuard();
    }

    public abstract void setLocked(boolean locked);

    public abstract void checkNotLocked();

    private static class ActiveGuard extends MutationGuard{
        /**
         * volatile, so a lock set on one thread is seen by checks made on another.
         */
        private volatile boolean locked;

        @Override
        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        @Override
        public void checkNotLocked() {
            if(this.locked) {
                throw new IllegalStateException(NativeBridge.getString(29917));
            }
        }
    }
}

package app.core2;

/** Makes bounded, thread-safe object pools that create a new object when empty. */
public final class FactoryPools {
    private FactoryPools() {
    }

    /** Creates new objects for a pool. */
    public interface Factory<T> {
        T create();
    }

    /** A pooled object whose guard is locked while it sits in its pool. */
    public interface StateVerifiable {
        MutationGuard getStateVerifier();

        /** Returns this object to its pool. */
        void recycle();
    }

    /**
     * The size is the maximum number of idle objects kept; a negative size throws
     * NegativeArraySizeException.
     */
    public static <T> Pool<T> threadSafe(int size, Factory<T> factory) {
        return new SynchronizedPool<>(size, factory);
    }

    public static <T> Pool<T> createPool(int size, Factory<T> factory) {
        return threadSafe(size, factory);
    }

    private static final class SynchronizedPool<T> implements Pool<T> {
        private final Object[] items;
        private final Factory<T> factory;
        private int size;

        SynchronizedPool(int maxSize, Factory<T> factory) {
            this.items = new Object[maxSize];
            this.factory = factory;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            T result = null;
            synchronized (this) {
                if (size > 0) {
                    // The most recently released object comes out first; its slot is nulled so the
                    // pool stops holding it.
                    result = (T) items[--size];
                    items[size] = null;
                }
            }
            // On an empty pool the factory runs outside the lock; a null from the factory is
            // returned as it is.
            if (result == null) {
                result = factory.create();
            }
            // Unlocked on the way out so the caller can use it.
            if (result instanceof StateVerifiable) {
                ((StateVerifiable) result).getStateVerifier().setLocked(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof StateVerifiable) {
                ((StateVerifiable) instance).getStateVerifier().setLocked(true);
            }
            synchronized (this) {
                // Releasing an object already in the pool throws; its guard has been locked by
                // then.
                for (int i = 0; i < size; i++) {
                    if (items[i] == instance) {
                        throw new IllegalStateException("Already in the pool");
                    }
                }
                // When the pool is full the object is not kept, and false is returned.
                if (size < items.length) {
                    items[size++] = instance;
                    return true;
                }
            }
            return false;
        }
    }
}

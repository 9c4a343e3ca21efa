/*
 * Keeps registered model-to-data factories in a LoaderFactory and returns, for each model object,
 * the loaders that accept it. Built loader lists are cached per exact model class, and register
 * clears that cache so later lookups rebuild with the new factory. Building and caching happen
 * under the instance lock, while filtering with handles runs outside the lock on the unmodifiable
 * cached list.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.model.ModelLoader;

public class ModelRegistry {
    private final LoaderCache cache = new LoaderCache();
    private final LoaderFactory loaderFactory;

    public ModelRegistry(Pool<List<Throwable>> throwableListPool) {
        this.loaderFactory = new LoaderFactory(throwableListPool);
    }

    public synchronized <Model, Data> void register(
            Class<Model> modelClass,
            Class<Data> dataClass,
            ResourceTransformer<? extends Model, ? extends Data> factory) {
        loaderFactory.append(modelClass, dataClass, factory);
        cache.clear();
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        return loaderFactory.getDataClasses(modelClass);
    }


    /**
     * The cache key is model.getClass(), so a subclass gets its own entry, and a null model fails
     * at that call.
     */
    public <A> List<ModelLoader<A, ?>> getLoaders(A model) {
        Class<A> clazz = (Class<A>) model.getClass();
        List<ModelLoader<A, ?>> loaders;

        synchronized (this) {
            loaders = cache.get(clazz);
            if (loaders == null) {
                loaders = Collections.unmodifiableList(loaderFactory.build(clazz));
                cache.put(clazz, loaders);
            }
        }

        int size = loaders.size();
        boolean isEmpty = true;

        // When no loader accepts the model, the shared immutable empty list is returned, so
        // callers cannot add to the result.
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = loaders.get(i);

            if (loader.handles(model)) {
                if (isEmpty) {
                    // Allocated on the first match with room for every remaining loader. For 5
                    // loaders with the first match at index 2, the capacity is 3.
                    filteredLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }

                filteredLoaders.add(loader);
            }
        }

        return filteredLoaders;
    }

    private static class LoaderCache {

        private final Map<Class<?>, CacheEntry<?>> entries =
                new HashMap<>();

        public void clear() {
            entries.clear();
        }

        @SuppressWarnings("rawtypes")
        public <Model> List<ModelLoader<Model, ?>> get(
                Class<Model> modelClass) {
            CacheEntry<?> entry = entries.get(modelClass);
            return entry == null ? null : (List) entry.loaders;
        }

        @SuppressWarnings("rawtypes")
        public <Model>
        void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // getLoaders only puts after get returned null, under the same lock, so an entry never
            // already exists here. A second put for the same class throws.
            CacheEntry<?> existing =
                    entries.put(modelClass, new CacheEntry(loaders));
            if (existing != null) {
                throw new IllegalStateException(
                        app.core.NativeBridge.___78(28386)
                                + modelClass);
            }
        }

        private static class CacheEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}

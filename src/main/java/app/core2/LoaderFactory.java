package app.core2;

import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the registered loader factories and builds loaders from them by model and data class. */
public class LoaderFactory {
    /**
     * Registration order is kept, and both build methods and getDataClasses walk it in that order.
     */
    private final List<Entry<?, ?>> entries = new ArrayList<>();
    private final Pool<List<Throwable>> throwableListPool;

    public LoaderFactory(Pool<List<Throwable>> throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    /**
     * Only appends: an earlier factory for the same classes is kept alongside, not replaced.
     */
    public synchronized <Model, Data> void append(
            Class<Model> modelClass, Class<Data> dataClass,
            ResourceTransformer<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<Model, Data>(modelClass, dataClass, factory));
    }

    /** The data classes that some factory can load from the given model class, each once. */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    /** One loader from each factory that handles the model class. */
    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> build(Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(modelClass)) {
                // Each call makes fresh loaders from the factories; none are cached here.
                loaders.add((ModelLoader<Model, ?>) entry.factory.transform(this));
            }
        }
        return loaders;
    }

    /** A loader from model class to data class; several matching factories are joined in a group. */
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // Matches when the requested classes are subclasses of the registered ones; for
            // example an entry from Object to InputStream serves a request from String to
            // InputStream.
            if (entry.handles(modelClass, dataClass)) {
                loaders.add((ModelLoader<Model, Data>) entry.factory.transform(this));
            }
        }
        if (loaders.isEmpty()) {
            // Unlike the one-argument build, finding no factory is an error here instead of an
            // empty result.
            throw new IllegalStateException("No loader from " + modelClass + " to " + dataClass);
        }
        if (loaders.size() == 1) {
            return loaders.get(0);
        }
        // The group gets a read-only view of the loaders and shares the pool of throwable lists.
        return new ModelLoaderGroup<>(Collections.unmodifiableList(loaders), throwableListPool);
    }

    private static final class Entry<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ResourceTransformer<? extends Model, ? extends Data> factory;

        Entry(Class<Model> modelClass, Class<Data> dataClass,
              ResourceTransformer<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        boolean handles(Class<?> modelClass) {
            // True for the registered class itself and for its subclasses and implementors.
            return this.modelClass.isAssignableFrom(modelClass);
        }

        boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}

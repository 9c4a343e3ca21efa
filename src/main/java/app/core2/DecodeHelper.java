package app.core2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Holds one decode's parameters and looks up its loaders, encoders and load paths in Glide's registry. */
public final class DecodeHelper<Transcode> {
    private final List<ModelLoader.LoadData<?>> loadData = new ArrayList<>();
    private final List<Key> cacheKeys = new ArrayList<>();
    private Context glideContext;
    private Object model;
    private int width;
    private int height;
    private Class<?> resourceClass;
    private DecodeJob.DiskCacheProvider diskCacheProvider;
    private Options options;
    private Map<Class<?>, Transformation<?>> transformations;
    private Class<Transcode> transcodeClass;
    private boolean isLoadDataSet;
    private boolean isCacheKeysSet;
    private Key signature;
    private Priority priority;
    private DiskCacheStrategy diskCacheStrategy;
    private boolean isTransformationRequired;

    /**
     * Sets every field for one decode. clear must run before reuse, so that load data and cache
     * keys are rebuilt for the new model.
     */
    @SuppressWarnings("unchecked")
    <R> void init(Context glideContext, Object model, Key signature, int width, int height,
            DiskCacheStrategy diskCacheStrategy, Class<?> resourceClass, Class<R> transcodeClass, Priority priority,
            Options options, Map<Class<?>, Transformation<?>> transformations, boolean isTransformationRequired,
            DecodeJob.DiskCacheProvider diskCacheProvider) {
        this.glideContext = glideContext;
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.diskCacheStrategy = diskCacheStrategy;
        this.resourceClass = resourceClass;
        this.transcodeClass = (Class<Transcode>) transcodeClass;
        this.priority = priority;
        this.options = options;
        this.transformations = transformations;
        this.isTransformationRequired = isTransformationRequired;
        this.diskCacheProvider = diskCacheProvider;
    }

    /**
     * width, height, isTransformationRequired and diskCacheProvider are not reset. The next init
     * overwrites them.
     */
    void clear() {
        glideContext = null;
        model = null;
        signature = null;
        resourceClass = null;
        transcodeClass = null;
        options = null;
        priority = null;
        transformations = null;
        diskCacheStrategy = null;
        loadData.clear();
        isLoadDataSet = false;
        cacheKeys.clear();
        isCacheKeysSet = false;
    }

    /**
     * glideContext is null after clear, so registry lookups work only between init and clear.
     */
    private Registry registry() {
        return Glide.get(glideContext).getRegistry();
    }

    public DiskCache getDiskCache() {
        return diskCacheProvider.getDiskCache();
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Priority getPriority() {
        return priority;
    }

    public Options getOptions() {
        return options;
    }

    public Key getSignature() {
        return signature;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasLoadPath(Class<?> dataClass) {
        return getLoadPath(dataClass) != null;
    }

    /**
     * Returns null when the registry has no path from this data class through resourceClass to
     * transcodeClass.
     */
    public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        return registry().getLoadPath(dataClass, resourceClass, transcodeClass);
    }

    public <X> DataRewinder<X> getRewinder(X data) {
        return registry().getRewinder(data);
    }

    /** The transformation for the decoded class, or the no-op one when none applies and none is required. */
    @SuppressWarnings("unchecked")
    public <Z> Transformation<Z> getTransformation(Class<Z> decodedClass) {
        // The exact class is tried first, then the first entry whose key is a supertype. When
        // several supertypes match, the map's iteration order decides.
        Transformation<Z> result = (Transformation<Z>) transformations.get(decodedClass);
        if (result == null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(decodedClass)) {
                    result = (Transformation<Z>) entry.getValue();
                    break;
                }
            }
        }
        if (result == null) {
            // Throws only when the map is completely empty and a transformation is required. A
            // non-empty map that matches nothing still falls back to the no-op.
            if (transformations.isEmpty() && isTransformationRequired) {
                throw new IllegalArgumentException("Missing transformation for " + decodedClass
                        + ". If you wish to ignore unknown resource types, use the optional transformation methods.");
            }
            return UnitTransformation.get();
        }
        return result;
    }

    public List<ModelLoader<File, ?>> getModelLoaders(File file) {
        return registry().getModelLoaders(file);
    }

    public List<ModelLoader.LoadData<?>> getLoadData() {
        // Built once per init and then reused. Loaders that give no LoadData for this model and
        // size are left out.
        if (!isLoadDataSet) {
            isLoadDataSet = true;
            loadData.clear();
            List<ModelLoader<Object, ?>> modelLoaders = registry().getModelLoaders(model);
            for (ModelLoader<Object, ?> modelLoader : modelLoaders) {
                ModelLoader.LoadData<?> current = modelLoader.buildLoadData(model, width, height, options);
                if (current != null) {
                    loadData.add(current);
                }
            }
        }
        // This is the internal list, shared by every caller until clear.
        return loadData;
    }

    public List<Key> getCacheKeys() {
        // Building the keys also builds the load data, if that has not happened yet.
        if (!isCacheKeysSet) {
            isCacheKeysSet = true;
            cacheKeys.clear();
            for (ModelLoader.LoadData<?> data : getLoadData()) {
                // Duplicates are dropped and first-seen order is kept, which is the order
                // DataCacheGenerator tries the keys. For example, loader A (key k1, alternate k2)
                // and loader B (key k1) give [k1, k2].
                if (!cacheKeys.contains(data.sourceKey)) {
                    cacheKeys.add(data.sourceKey);
                }
                for (Key alternateKey : data.alternateKeys) {
                    if (!cacheKeys.contains(alternateKey)) {
                        cacheKeys.add(alternateKey);
                    }
                }
            }
        }
        return cacheKeys;
    }

    public <X> Encoder<X> getSourceEncoder(X data) {
        return registry().getSourceEncoder(data);
    }
}

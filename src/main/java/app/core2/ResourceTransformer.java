package app.core2;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Creates a {@link ModelLoader} for types {@link T} and {@link Y} from the given factory.
 */
public interface ResourceTransformer<T, Y> {

    public ModelLoader<T, Y> transform(final LoaderFactory factory);
}

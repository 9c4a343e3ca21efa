package app.core2;

/**
 * Creates a {@link ModelLoader} for types {@link T} and {@link Y} from the given factory.
 */
public interface ResourceTransformer<T, Y> {

    public ModelLoader<T, Y> transform(final LoaderFactory factory);
}

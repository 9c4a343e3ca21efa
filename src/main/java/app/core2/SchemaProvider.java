package app.core2;

/** Creates the schema of a message class. */
public interface SchemaProvider {
    default <T> Schema<T> createSchema(Class<T> messageType) {
        // Every class is refused unless an implementation overrides this.
        throw new UnsupportedOperationException();
    }
}

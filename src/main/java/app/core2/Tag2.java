package app.core2;

/** Creates the schema that reads, writes and merges the messages of a class. */
public interface Tag2 {
    <T> Object createSchema(Class<T> messageClass);
}

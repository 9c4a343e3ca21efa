package app.core2;

/** The schema of a message class, as the TaggedValue pipeline hands it out. */
public interface Schema<T> extends MessageSchema2<T> {
}

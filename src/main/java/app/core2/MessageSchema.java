package app.core2;

/** The schema of a message class, as the GeneratedMessage3 pipeline hands it out. */
public interface MessageSchema<T> extends MessageSchema2<T> {
}

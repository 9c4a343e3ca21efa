package app.core2;

/** Parser of a generated message class. */
public interface MessageParser<T> {
}

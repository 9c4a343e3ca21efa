package app.core2;

public interface TypedMarker<T> {
}

package app.core2;

/** FieldEncoder. */
public interface FieldEncoder<T> {

}

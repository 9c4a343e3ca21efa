package app.core2;

/** Mapper. */
public interface Mapper<T, U> {

}

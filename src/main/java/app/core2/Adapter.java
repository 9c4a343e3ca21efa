package app.core2;

/** Adapter. */
public interface Adapter<T> {

}

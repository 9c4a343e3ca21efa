package app.core2;

/** ValueFilter. */
public interface ValueFilter {

}

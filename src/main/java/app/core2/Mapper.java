package app.core2;

/** Converts the stored form of a repeated enum field's element (its number) to the value its getter returns. */
public interface Mapper<F, T> {
    /** The value for the stored element, or null when the number names no known value. */
    default T convert(F from) {
        // Implementations override this; the default maps every element to null.
        return null;
    }
}

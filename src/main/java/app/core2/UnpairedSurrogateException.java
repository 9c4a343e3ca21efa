package app.core2;

/** Thrown when text to encode as UTF-8 holds a surrogate char without its pair. */
public class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        // index is the position of the lone surrogate; length is the length of the whole text.
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}

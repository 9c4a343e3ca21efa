package app.core2;

/** Copies part of a byte array; an implementation gives one of the two spellings. */
public interface ArrayCopier {
    default byte[] copyRange(byte[] original, int from, int length) {
        return copy(original, from, length);
    }

    default byte[] copy(byte[] original, int from, int length) {
        // Copies length elements starting at from: from 2, length 3 gives elements 2 to 4. Past
        // the end of original, copyOfRange pads with zeros.
        return java.util.Arrays.copyOfRange(original, from, from + length);
    }
}

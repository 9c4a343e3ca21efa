package app.core2;

/** Joins texts. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second) {
        // Throws when either argument is null.
        return first.concat(second);
    }

    public static String concat(String first, int second) {
        // Appends second in decimal; a null first becomes "null".
        return first + second;
    }
}

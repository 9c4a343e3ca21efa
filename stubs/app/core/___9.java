package app.core;

/** Stands in for the protection library's second string table: returns "#" + id, never a hidden text. */
public final class ___9 {

    private ___9() {
    }

    public static String ___78(int id) {
        return "#" + id;
    }
}

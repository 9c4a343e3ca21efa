package app.core2;

/** Index checks and the text form of unknown fields. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static int checkPositionIndex(int index, int size) {
        return CollectionUtils.checkPositionIndex(index, size);
    }

    /** Appends "name: value" on its own line, indented by indentLevel levels of two spaces. */
    public static void printField(StringBuilder buffer, int indentLevel, String name, Object value) {
        // Each field starts on a new line, so the output begins with a newline.
        buffer.append('\n');
        for (int i = 0; i < indentLevel; i++) {
            buffer.append("  ");
        }
        buffer.append(name).append(": ");
        // Strings are quoted and other values use their string form, for example name: "x" but
        // count: 3.
        if (value instanceof String) {
            buffer.append('"').append(value).append('"');
        } else {
            buffer.append(value);
        }
    }
}

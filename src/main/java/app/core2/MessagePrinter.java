package app.core2;

/** Prints one field of a message's text form, indented by level. */
public final class MessagePrinter {
    private MessagePrinter() {
    }

    public static void printField(StringBuilder buffer, int level, String name, Object value) {
        // Each element is printed as its own line under the same name, so nested lists flatten. An
        // empty list prints nothing.
        if (value instanceof java.util.List) {
            for (Object element : (java.util.List<?>) value) {
                printField(buffer, level, name, element);
            }
            return;
        }
        buffer.append('\n');
        // Indent is level spaces.
        for (int i = 0; i < level; i++) {
            buffer.append(' ');
        }
        buffer.append(name);
        if (value instanceof String) {
            // The string goes between quotes as it is; a ByteString2 is printed as UTF-8 text.
            buffer.append(": \"").append(value).append('"');
        } else if (value instanceof ByteString2) {
            buffer.append(": \"").append(((ByteString2) value).toStringUtf8()).append('"');
        } else if (value instanceof UnknownFieldSet2) {
            buffer.append(" {");
            ((UnknownFieldSet2) value).printTo(buffer, level + 2);
            buffer.append('\n');
            for (int i = 0; i < level; i++) {
                buffer.append(' ');
            }
            buffer.append('}');
        } else {
            buffer.append(": ").append(value);
        }
    }
}

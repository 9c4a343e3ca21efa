package app.core2;

/** ExtensionWriterBase. */
public class ExtensionWriterBase<T> {
    public ExtensionWriterBase() {
    }
}

package app.core2;

/** SafeUtf8Processor. */
public class SafeUtf8Processor {
    public SafeUtf8Processor() {
    }
}

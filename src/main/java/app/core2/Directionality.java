package app.core2;

/** Decides whether a stretch of text reads right to left. */
public interface Directionality {
    /**
     * Looks at count characters starting at start, not the whole text.
     */
    boolean isRtl(CharSequence text, int start, int count);
}

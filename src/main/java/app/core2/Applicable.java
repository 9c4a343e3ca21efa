package app.core2;

/** Something that applies itself to an {@link ApplyTarget}. */
public interface Applicable {
    /**
     * The caller chooses the target; this object decides what it applies there.
     */
    void apply(ApplyTarget applyTarget);
}

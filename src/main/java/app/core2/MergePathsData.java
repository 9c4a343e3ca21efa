package app.core2;

/** A merge-paths shape: its name, how the paths are combined, and whether it is hidden. */
public class MergePathsData {
    /** How the paths are combined; the order matches the animation format's mode numbers 1..5. */
    public enum Mode {
        /**
         * Do not reorder: a mode's position is what ties it to the format's number.
         */
        MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS
    }

    private final String name;
    private final Mode mode;
    private final boolean hidden;

    public MergePathsData(String name, Mode mode, boolean hidden) {
        // Set once in the constructor and never changed.
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public Mode getMode() {
        return mode;
    }

    /** True when the merged shape is hidden and draws nothing. */
    public boolean isInverted() {
        return hidden;
    }
}

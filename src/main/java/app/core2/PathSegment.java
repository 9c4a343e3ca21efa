package app.core2;

/** A trim-path: the animated start and end (percent) and offset (degrees) of the visible part of a path. */
public class PathSegment {
    private final BaseKeyframeAnimation<?, Float> start;
    private final BaseKeyframeAnimation<?, Float> end;
    private final BaseKeyframeAnimation<?, Float> offset;
    private final boolean hidden;

    public PathSegment(BaseKeyframeAnimation<?, Float> start, BaseKeyframeAnimation<?, Float> end,
                       BaseKeyframeAnimation<?, Float> offset, boolean hidden) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }

    /** True when the trim is hidden and leaves paths as they are. */
    public boolean isEmpty() {
        // Returns the hidden flag, not whether start and end cover the whole path.
        return hidden;
    }
}

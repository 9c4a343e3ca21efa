package app.core2;

/** Path data nodes (a command and its points) and the helpers that morph one node list into another. */
public final class FontFileCache {

    private FontFileCache() {
    }

    /** One path command with its points. */
    public static final class PathNode {
        public char type;
        public float[] points;

        public PathNode(char type, float[] points) {
            this.type = type;
            this.points = points;
        }

        public PathNode(PathNode other) {
            this.type = other.type;
            // points is cloned so the copy never shares its array; null points throw.
            this.points = other.points.clone();
        }
    }

    /** True when both lists have the same commands with the same numbers of points. */
    public static boolean canInterpolate(PathNode[] from, PathNode[] to) {
        // Null or differently sized lists cannot morph; two empty lists can.
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            // Type and point count must match pairwise, in order.
            if (from[i].type != to[i].type || from[i].points.length != to[i].points.length) {
                return false;
            }
        }
        return true;
    }

    /** A deep copy of the nodes. */
    public static PathNode[] deepCopyNodes(PathNode[] source) {
        // A null list copies to null; a null element throws.
        if (source == null) {
            return null;
        }
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathNode(source[i]);
        }
        return copy;
    }
}

package app.core2;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** A group of path contents drawn with one transformation. */
public class ShapeGroup implements PathElement {
    private final String name;
    private final List<PathElement> paths = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    /**
     * One Path is reused by getPath, and its contents are replaced on each call.
     */
    private final Path path = new Path();

    public ShapeGroup(String name, List<PathElement> paths) {
        this.name = name;
        this.paths.addAll(paths);
    }

    @Override
    public String getName() {
        return name;
    }

    public List<PathElement> getPathList() {
        return paths;
    }

    public Matrix getTransformationMatrix() {
        // Returned as the live object: changes to it apply on the next getPath.
        return matrix;
    }

    /** The children's paths, transformed by the group's matrix. */
    @Override
    public Path getPath() {
        // Callers that keep the result must copy it before the next call.
        path.reset();
        for (PathElement element : paths) {
            // addPath transforms a copy, so the children's own paths stay untransformed.
            path.addPath(element.getPath(), matrix);
        }
        return path;
    }

    @Override
    public void collectContents(List<GraphNode> contentsBefore, List<GraphNode> contentsAfter) {
        // Each child appends to the same two lists, in list order.
        for (PathElement element : paths) {
            element.collectContents(contentsBefore, contentsAfter);
        }
    }
}

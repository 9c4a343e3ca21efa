/*
 * Collects path segments in order and applies each to a Path through PathUtils.applyTrim, last
 * added first.
 */
package app.core2;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathOperations {
    private List<PathSegment> items = new ArrayList<>();
    public void addItem(PathSegment data) {
        items.add(data);
    }

    public void applyTo(Path path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            PathUtils.applyTrim(path, items.get(i));
        }
    }
}

package app.core2;

import android.graphics.Path;

import java.util.List;

/** A piece of animation content that contributes a path. */
public interface PathElement {
    String getName();

    Path getPath();

    /** Called with the contents before and after this one, so it can pick up what it needs. */
    void collectContents(List<GraphNode> contentsBefore, List<GraphNode> contentsAfter);
}

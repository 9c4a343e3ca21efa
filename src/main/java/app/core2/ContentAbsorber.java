package app.core2;

import java.util.ListIterator;

/** Content that takes over (absorbs) the contents that come before it in its group. */
public interface ContentAbsorber {
    /**
     * Receives an iterator over the contents that precede this one in its group.
     */
    void absorbPrecedingContents(ListIterator<GraphNode> contents);
}

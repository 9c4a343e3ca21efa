package app.core2;

/** Visits the {@link ChildItem}s of a tree. */
public interface Visitor {
    void visit(ChildItem item);
}

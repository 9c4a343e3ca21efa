package app.core2;

/** A node of a {@link ChildList} tree; a visitor may be applied to it. */
public class ChildItem {
    public void apply(Visitor visitor) {
        // Passes itself to the visitor; subclasses may override this.
        visitor.visit(this);
    }
}

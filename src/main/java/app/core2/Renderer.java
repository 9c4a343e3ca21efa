package app.core2;

/**
 * Combines {@link RenderElement} with {@link GraphNode}.
 */
public interface Renderer extends RenderElement, GraphNode {
}

package app.core2;

/** Animation content that is drawn; see {@link Renderer}. */
public interface RenderElement {
}

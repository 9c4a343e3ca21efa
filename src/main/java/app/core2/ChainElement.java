package app.core2;

import com.airbnb.lottie.LottieDrawable;

/**
 * A parsed shape model that makes the content drawing it. Models override toContent or
 * createNode; createNode hands on to toContent when the drawable is a {@link CompositionDrawable}.
 */
public interface ChainElement {
    /**
     * Each default calls the other, so an implementation must override at least one of them.
     */
    default GraphNode toContent(CompositionDrawable drawable, BaseLayer layer) {
        return createNode(drawable, layer);
    }

    default GraphNode createNode(LottieDrawable drawable, BaseLayer layer) {
        // For any other drawable type no node is made and null is returned.
        return drawable instanceof CompositionDrawable ? toContent((CompositionDrawable) drawable, layer) : null;
    }
}

/*
 * Static factory that returns an ImageInfo backed by a new SourceImpl built from its three
 * arguments.
 */
package app.core2;

public abstract class AbstractSource implements ImageInfo {

    public static ImageInfo create(Metadata metadata, long sourceResId, int requestId) {

        return new SourceImpl(metadata, sourceResId, requestId);
    }
}

/*
 * Creates an ImageReaderProxy for the given size, format, image limit and usage flags.
 */
package app.core2;

public interface ResultFactory {
    public ImageReaderProxy create(int width, int height, int format, int maxImages, long usage);
}

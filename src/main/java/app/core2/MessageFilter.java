/*
 * Declares a predicate that accepts or rejects an ImageInfo.
 */
package app.core2;

public interface MessageFilter {

    boolean matches(ImageInfo info);
}

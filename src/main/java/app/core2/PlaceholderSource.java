package app.core2;

/** Something that gives a {@link PlaceholderHolder2} its content; it declares nothing yet. */
public interface PlaceholderSource {
}

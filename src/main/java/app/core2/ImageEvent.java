package app.core2;

/** ImageEvent. */
public class ImageEvent {
    public ImageEvent() {
    }
}

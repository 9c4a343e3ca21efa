package app.core2;

/** How urgently a logged event is sent. */
public enum EventPriority {
    DEFAULT,
    INPUT_IMAGE_CONSTRUCTION
}

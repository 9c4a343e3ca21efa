package app.core2;

/** Base of the classes that hold camera capture keys as constants. */
public abstract class CaptureKeyHolder {
}

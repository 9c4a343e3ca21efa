package app.core2;

/** Gives the ids of the cameras that can be opened. */
public interface CameraProvider {
}

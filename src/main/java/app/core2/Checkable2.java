package app.core2;

/** Something that is ready or not. */
public interface Checkable2 {
    /**
     * Checkable2Factory always answers false.
     */
    boolean isReady();
}

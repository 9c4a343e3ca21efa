package app.core2;

/** Takes images from an image reader; {@link #createFuture} is done when an image has been used. */
public abstract class BaseSubscriber implements ImageReaderProxy.OnImageAvailableListener {
    /** Handles the reader's newest images. */
    public abstract void handle(ImageReaderProxy imageReaderProxy);

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // Passes every image notification straight on to handle, on whichever thread the reader
        // calls it.
        handle(imageReaderProxy);
    }

    /** A future for the use of the image; here the image is used at once, so it is done. */
    public ExecutableFuture<Void> createFuture(ImageProxy image) {
        return Futures.immediateFuture(null);
    }
}

package app.core2;

import android.media.Image;

/** A reusable camera frame: holds an image until recycled, when the image goes back to its releaser. */
public abstract class CameraFrame implements Frame, PoolItem {

    /** Takes back an image once its frame no longer needs it. */
    public interface ImageReleaser {
        void release(Image image);
    }

    private Image image;
    private ImageReleaser releaser;
    private boolean canProcess;
    private boolean busy;
    private long sequenceNumber;

    public void setImage(Image image, ImageReleaser releaser) {
        // The previous image goes back to its releaser first, so replacing an image never leaves
        // it held.
        releaseImage();
        this.image = image;
        this.releaser = releaser;
    }

    public void setCanProcess(boolean canProcess) {
        this.canProcess = canProcess;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public boolean canProcess() {
        return canProcess;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    /** Hands the image back to its releaser, if the frame holds one. */
    protected void releaseImage() {
        Image held = image;
        ImageReleaser heldReleaser = releaser;
        // The fields are cleared before the release call, so a releaser that comes back into this
        // frame cannot release the same image twice.
        image = null;
        releaser = null;
        // An image without a releaser is dropped without any call.
        if (held != null && heldReleaser != null) {
            heldReleaser.release(held);
        }
    }

    @Override
    public void recycle() {
        // Recycling releases the image just as clear does. The sequence number stays until it is
        // set again.
        clear();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void clear() {
        releaseImage();
        // Flags are reset after the release, so a cleared frame reads as idle and not processable.
        canProcess = false;
        busy = false;
    }
}

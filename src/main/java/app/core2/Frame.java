package app.core2;

import android.media.Image;

/** A camera frame handed to the frame consumer: the image and how it may be processed. */
public interface Frame {
    /**
     * Use the image only until recycle hands the frame back.
     */
    Image getImage();

    long getSequenceNumber();

    /** Whether the consumer may process this frame. */
    boolean canProcess();

    /** Whether the consumer was busy when the frame arrived. */
    boolean isBusy();

    /** Gives the frame back once the consumer is done with it. */
    void recycle();
}

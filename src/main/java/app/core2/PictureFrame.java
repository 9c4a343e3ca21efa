package app.core2;

/** A still picture taken by the legacy camera, held as its JPEG bytes. */
public final class PictureFrame extends FrameBase {

    public PictureFrame(int width, int height) {
        super(width, height, 0);
    }

    @Override
    public double getScale() {
        return 1.0;
    }

    @Override
    public boolean isExpired(long time) {
        // A still picture never expires, whatever time is passed in.
        return false;
    }

    @Override
    public void reset() {
        // Drops the JPEG bytes. release also drops them after the base release runs.
        this.buffer = null;
    }

    @Override
    public void release() {
        super.release();
        this.buffer = null;
    }
}

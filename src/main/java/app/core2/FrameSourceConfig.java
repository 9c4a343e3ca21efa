package app.core2;

/** Tells a camera output where its frames come from and whether that source is ready. */
public interface FrameSourceConfig extends FrameProvider {
}

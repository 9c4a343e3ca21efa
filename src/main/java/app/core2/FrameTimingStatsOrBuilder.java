package app.core2;

/** FrameTimingStatsOrBuilder. */
public interface FrameTimingStatsOrBuilder {

}

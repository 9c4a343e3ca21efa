package app.core2;

/** A generated message or its builder. */
public interface FrameTimingStatsOrBuilder {
}

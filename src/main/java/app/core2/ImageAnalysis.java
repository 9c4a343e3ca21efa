package app.core2;

import android.util.Size;

import java.util.concurrent.Executor;

import common.UseCase;

/**
 * Stand-in for the camera library's image-analysis use case (androidx.camera is not served): it
 * keeps the analyzer and its executor; the frames come from the bound camera.
 */
public class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;
    private Size targetResolution;

    /** Looks at each camera frame. */
    public interface Analyzer {
        void analyze(ImageProxy imageProxy);
    }

    /**
     * The executor and analyzer are set together; clearAnalyzer drops only the analyzer.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.analyzer = null;
    }

    /** Hands a frame to the analyzer on its executor. */
    public void deliver(final ImageProxy frame) {
        // A local copy, so a clearAnalyzer call between the check and the run cannot null it.
        final Analyzer current = analyzer;
        // Without an analyzer or an executor the frame is dropped; it is not closed here.
        if (current != null && executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    current.analyze(frame);
                }
            });
        }
    }

    public Size getTargetResolution() {
        return targetResolution;
    }

    /** Builds an analysis use case. */
    public static final class Builder {
        private final ImageAnalysis analysis = new ImageAnalysis();

        public Builder setTargetResolution(Size size) {
            analysis.targetResolution = size;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            // The targetRotation field is inherited from UseCase.
            analysis.targetRotation = rotation;
            return this;
        }

        /**
         * Returns the same instance every time, so later setter calls change a use case that is
         * already built.
         */
        public ImageAnalysis build() {
            return analysis;
        }
    }
}

package app.core2;

import java.util.concurrent.Executor;

/** Hands images from a reader to an analyzer on its executor, until released. */
public abstract class FrameAnalyzerBase implements ImageReaderProxy.OnImageAvailableListener {

    /** Looks at one image; the image is closed once this returns. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private volatile boolean closed;
    private volatile Analyzer analyzer;
    private volatile Executor analyzerExecutor;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        // Executor and analyzer change together under the lock, so analyze never pairs one with
        // the other's predecessor.
        synchronized (this) {
            this.analyzerExecutor = executor;
            this.analyzer = analyzer;
        }
    }

    /** Runs the analyzer on the image; the future is done when the analyzer has returned. */
    public ExecutableFuture<Void> analyze(ImageProxy image) {
        final Analyzer current;
        final Executor executor;
        synchronized (this) {
            current = this.analyzer;
            executor = this.analyzerExecutor;
        }
        // On this early failure the image is not closed here; the caller still owns it.
        if (current == null || executor == null || closed) {
            return Futures.immediateFailedFuture(new IllegalStateException("No analyzer"));
        }
        FutureBase<Void> done = new FutureBase<>();
        executor.execute(() -> {
            try {
                // closed is checked again on the executor: a release after scheduling skips the
                // analyzer, yet the future succeeds and the image is closed.
                if (!closed) {
                    current.analyze(image);
                }
                done.set(null);
            } catch (RuntimeException e) {
                done.setException(e);
            } finally {
                image.close();
            }
        });
        return done;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Starts taking images again. */
    public void reset() {
        closed = false;
    }

    /** Stops taking images. */
    public void release() {
        closed = true;
    }
}

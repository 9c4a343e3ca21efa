/*
 * Coordinates one request for an output Surface of a fixed size through three linked futures.
 * surfaceFuture completes when a Surface is provided or the request is invalidated;
 * invalidateFuture settles from that outcome; and the request-cancellation future completes from
 * invalidateFuture. provideSurface reports the outcome for each Surface it is offered to a
 * consumer as a SurfaceOutputKey code. Transformation updates are cached and replayed to whichever
 * listener is registered.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Size;
import android.view.Surface;

import app.core.NativeBridge;
import app.core2.CompleterFutures.Completer;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequest {

    /**
     * The latest info from updateTransformationInfo, replayed to a listener registered afterwards.
     */
    private TransformationInfo transformationInfo;
    private Executor transformationExecutor;
    private final Session cameraInternal;
    private final boolean rgbRequested;
    /**
     * Completer of the request-cancellation future, which is the first future the constructor
     * creates; addRequestCancellationListener registers its listeners here.
     */
    private final Completer<Void> invalidateCompleter;
    private final ExecutableFuture<Void> invalidateFuture;
    private final Completer<Surface> surfaceCompleter;
    public final ExecutableFuture<Surface> surfaceFuture;
    private TransformationInfoListener transformationInfoListener;
    private final Size resolution;
    private DeferredSurface surfaceProvider;

    public SurfaceRequest(final Size outputSize, Session cameraInternal, boolean pRgbRequested){
        resolution = outputSize;
        this.cameraInternal = cameraInternal;
        rgbRequested = pRgbRequested;
        final String description = NativeBridge.___78(3314) + outputSize + NativeBridge.___78(3315) + hashCode() + NativeBridge.___78(3316);
        // Each create call must have run its lambda before it returns, because the completer is
        // read right afterwards and passed to checkNotNull.
        final AtomicReference<Completer<Void>> completerReference = new AtomicReference<>(null);
        ExecutableFuture<Void> pending = CompleterFutures.create(completerInput->{
            completerReference.set(completerInput);
            return description + NativeBridge.___78(3317);
        });

        Completer<Void> cancellationCompleter = completerReference.get();
        MediaSessionCompat.checkNotNull(cancellationCompleter);
        this.invalidateCompleter = cancellationCompleter;
        AtomicReference<Completer<Void>> reference2 = new AtomicReference<>(null);
        this.invalidateFuture = CompleterFutures.create(completer -> {
            reference2.set(completer);
            return description + NativeBridge.___78(3318);
        });
        // Bridges invalidateFuture to the cancellation future. A RequestCancelledException cancels
        // it, while success or any other failure completes it with null, and checkState requires
        // each of these transitions to be the first one.
        ResultCallback3<Void> futureCallback = new ResultCallback3<Void>() {
            @Override
            public void onSuccess(Void result) {
                boolean invalidateCompleterSet = cancellationCompleter.set(null);
                MediaSessionCompat.checkState(invalidateCompleterSet, null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                boolean handled;
                if (throwable instanceof RequestCancelledException) {
                    handled = pending.cancel(false);
                } else {
                    handled = cancellationCompleter.set(null);
                }
                MediaSessionCompat.checkState(handled, null);
            }
        };

        Futures.addCallback(this.invalidateFuture, futureCallback, AppExecutors.getBackgroundExecutor());
        Completer<Void> invalidateFutureCompleter = reference2.get();
        MediaSessionCompat.checkNotNull(invalidateFutureCompleter);
        AtomicReference<Completer<Surface>> reference3 = new AtomicReference<>(null);
        this.surfaceFuture = CompleterFutures.create(completer -> {
            reference3.set(completer);
            return description + NativeBridge.___78(3319);
        });
        Completer<Surface> surfaceCompleterInput = reference3.get();
        MediaSessionCompat.checkNotNull(surfaceCompleterInput);
        this.surfaceCompleter = surfaceCompleterInput;
        this.surfaceProvider = new DeferredSurface() {
            @Override
            public ExecutableFuture<Surface> getSurfaceFuture() {
                return SurfaceRequest.this.surfaceFuture;
            }
        };
        ExecutableFuture terminationFuture = this.surfaceProvider.getTerminationFuture();
        Futures.addCallback(this.surfaceFuture, new ResultCallback3<Surface>() {
            @Override
            public void onSuccess(Surface surface) {
                // On success, completion of invalidateFuture is handed to terminationFuture
                // through Futures.propagate.
                Futures.propagate(terminationFuture, invalidateFutureCompleter);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A cancelled surfaceFuture fails invalidateFuture with RequestCancelledException,
                // which in turn cancels the cancellation future. A ProvisionException from
                // requestInvalidate takes the other branch and completes both with null.
                if (throwable instanceof CancellationException) {
                    boolean terminationSet = invalidateFutureCompleter.setException(new RequestCancelledException(new StringBuilder(description).append(NativeBridge.___78(6360)).toString(), throwable));
                    MediaSessionCompat.checkState(terminationSet, null);
                    return;
                }
                invalidateFutureCompleter.set(null);
            }
        }, AppExecutors.getBackgroundExecutor());
        // When termination comes first, cancelling surfaceFuture sends a request that has no
        // Surface yet down the cancellation path above.
        terminationFuture.addListener(() -> {
            surfaceFuture.cancel(true);
        }, AppExecutors.getBackgroundExecutor());
    }




    public Session getCameraInternal() {
        return cameraInternal;
    }

    public DeferredSurface getSurfaceProvider() {
        return surfaceProvider;
    }

    public boolean isRgbRequested() {
        return rgbRequested;
    }

    public void provideSurface(Surface surface, Executor executor, androidx.core.util.Consumer<SurfaceOutputs.OutputKey> consumer) {
        // Enters this branch only when this Surface was refused and the future is not cancelled,
        // which means the future already holds an earlier Surface or a failure.
        if (!this.surfaceCompleter.set(surface) && !this.surfaceFuture.isCancelled()) {
            MediaSessionCompat.checkState(this.surfaceFuture.isDone(), null);
            try {
                // If get returns normally, another Surface won and the consumer gets code 3, as
                // with a second provideSurface call after a successful first one. A failure from
                // requestInvalidate throws ExecutionException here and gives code 4.
                this.surfaceFuture.get();
                executor.execute(() -> {
                    SurfaceRequest.notifyProvisionFailed(consumer, surface);
                });
            } catch (InterruptedException | ExecutionException e) {
                executor.execute(() -> {
                    SurfaceRequest.notifySurfaceRecycled(consumer, surface);
                });
            }
        } else {
            // Reached when this Surface was accepted or the request was cancelled. The consumer
            // later gets code 0 if invalidateFuture succeeds, or code 1 if it fails with
            // RequestCancelledException.
            Futures.addCallback(this.invalidateFuture, new ResultCallback3<Void>() {
                @Override
                public void onSuccess(Void result) {
                    consumer.accept(new SurfaceOutputKey(0, surface));
                }

                @Override
                public void onFailure(Throwable throwable) {
                    MediaSessionCompat.checkState(throwable instanceof RequestCancelledException, NativeBridge.___78(5886) + throwable);
                    consumer.accept(new SurfaceOutputKey(1, surface));
                }
            }, executor);
        }
    }

    public boolean requestInvalidate() {
        // Returns whether the failure was accepted. Once it is accepted, invalidateFuture and the
        // cancellation future complete with null, and later provideSurface calls receive code 4.
        return this.surfaceCompleter.setException(new DeferredSurface.ProvisionException(NativeBridge.___78(3320)));
    }

    public static void notifyProvisionFailed(androidx.core.util.Consumer<SurfaceOutputs.OutputKey> consumer, Surface surface) {
        consumer.accept(new SurfaceOutputKey(3, surface));
    }

    public static void notifySurfaceRecycled(androidx.core.util.Consumer<SurfaceOutputs.OutputKey> consumer, Surface surface) {
        consumer.accept(new SurfaceOutputKey(4, surface));
    }

    @SuppressLint("PairedRegistration")
    public void addRequestCancellationListener(Executor executor, Runnable listener) {
        // The cancellation future is cancelled only on the RequestCancelledException path, so that
        // is the event these listeners can observe.
        invalidateCompleter.addCancellationListener(listener, executor);
    }

    public Size getResolution() {
        return resolution;
    }

    /**
     * If info has already arrived, the new listener receives it at once on its executor. Replacing
     * the listener also replaces the executor that later updates use.
     */
    public void setTransformationInfoListener(Executor executor, TransformationInfoListener listener) {
        this.transformationInfoListener = listener;
        this.transformationExecutor = executor;
        TransformationInfo info = this.transformationInfo;
        if (info != null) {
            executor.execute(() -> {
                listener.onTransformationInfoUpdate(info);
            });
        }
    }

    /**
     * The info is stored even when no listener is set, and it is delivered on the executor
     * registered with the current listener.
     */
    public void updateTransformationInfo(TransformationInfo info) {
        this.transformationInfo = info;
        TransformationInfoListener listener = this.transformationInfoListener;
        if (listener != null) {
            this.transformationExecutor.execute(() -> {
                listener.onTransformationInfoUpdate(info);
            });
        }
    }

    /**
     * Marks a failure of invalidateFuture as a cancellation; both callbacks test for it with
     * instanceof to tell it apart from other failures.
     */
    private static final class RequestCancelledException extends RuntimeException {
        public RequestCancelledException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }

    public static abstract class TransformationInfo {
        public abstract Rect getCropRect();

        public abstract int getRotationDegrees();

        public abstract int getTargetRotation();
    }

    public abstract static class SurfaceResult {
        public abstract int getResultCode();

    }
}

package app.core2;

import android.graphics.drawable.Drawable;

/** A Glide {@link com.bumptech.glide.request.target.Target} that may also take a ready drawable directly. */
public interface Target<R> extends com.bumptech.glide.request.target.Target<R>, Lifecycle {
    /** The host was destroyed. */
    @Override
    default void reset() {
        onDestroy();
    }

    /** The host stopped. */
    @Override
    default void stop() {
        onStop();
    }

    /** The host started. */
    @Override
    default void release() {
        onStart();
    }

    /**
     * Does nothing by default, so implementers override it only if they take a drawable directly.
     */
    default void onResourceReady(Drawable resource) {
    }

    /**
     * Ignored by default, so implementers need not handle clearing.
     */
    @Override
    default void onLoadCleared(Drawable placeholder) {
    }
}

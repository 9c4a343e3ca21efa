package app.core2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target bound to an ImageView that shows placeholder, error and cleared drawables directly
 * and hands loaded resources to subclasses through setResource. A loaded resource that is
 * Animatable is started on arrival and then follows onStart and onStop, and any new placeholder,
 * error or clear first drops it.
 */
public abstract class ViewTarget<Z>
        extends ViewTarget2<ImageView, Z> {
    private Animatable animatable;

    public ViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Clearing first drops any running animatable and lets the subclass reset, before the
        // placeholder replaces the image.
        setResourceAndAnimate(null);
        this.view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setResourceAndAnimate(null);
        this.view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable resource) {
        super.onLoadCleared(resource);
        // The old animation is stopped before the reference is dropped, so it does not keep
        // running unseen.
        if (this.animatable != null) {
            this.animatable.stop();
        }
        setResourceAndAnimate(null);
        this.view.setImageDrawable(resource);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // The transition is not used; the resource is shown at once.
        setResourceAndAnimate(resource);
    }

    @Override
    public void onStart() {
        if (this.animatable != null) {
            this.animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (this.animatable != null) {
            this.animatable.stop();
        }
    }

    public abstract void setResource(Z resource);


    /**
     * The subclass receives the resource before any animation starts; a null or non-animatable
     * resource clears the field, so onStart and onStop then do nothing.
     */
    private void setResourceAndAnimate(Z resource) {
        setResource(resource);
        if ((resource instanceof Animatable)) {
            this.animatable = ((Animatable) resource);
            this.animatable.start();
        } else {
            this.animatable = null;
        }
    }
}

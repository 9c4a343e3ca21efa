/*
 * Base for Glide-style targets: it stores the Request given to setRequest and returns it from
 * getRequest. Every lifecycle and load callback is an empty default, so subclasses override only
 * the ones they need.
 */
package app.core2;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.Request;

@Deprecated
public abstract class TargetBase<Z> implements Target<Z> {
    /**
     * Null until setRequest is called.
     */
    private Request request;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onLoadStarted(Drawable placeHolder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(Drawable resource) {
    }
}

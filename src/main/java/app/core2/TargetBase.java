package app.core2;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class TargetBase<Z> implements Target<Z> {
    private Request2 request;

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
    public Request2 getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(Request2 request) {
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

/*
 * Forwards every ImageProxy call to the wrapped delegate while holding the wrapper's own lock, so
 * subclasses can override single calls and inherit the rest. Closing closes the delegate first and
 * then hands the wrapper itself to each registered close listener.
 */
package app.core2;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;
import java.util.Set;

public abstract class ImageProxyWrapper implements ImageProxy {
	/**
	 * A set, so a listener added twice is notified once per close; listeners are never removed.
	 */
	private final Set<OnCloseListener> closeListeners = new HashSet<>();
	interface OnCloseListener {
		void onClosed(ImageProxy image);
	}

	public final ImageProxy delegate;

	public ImageProxyWrapper(ImageProxy delegate) {
		this.delegate = delegate;
	}

	public synchronized void addOnCloseListener(OnCloseListener listener) {
		closeListeners.add(listener);
	}
	@Override
	public synchronized Rect getCropRect() {
		return delegate.getCropRect();
	}

	@Override
	public synchronized int getFormat() {
		return delegate.getFormat();
	}

	@Override
	public synchronized int getHeight() {
		return delegate.getHeight();
	}

	@Override
	public synchronized int getWidth() {
		return delegate.getWidth();
	}

	@Override
	public void close() {
		synchronized (this) {
			delegate.close();
		}
		// The listeners are copied under the lock and called outside it, so a listener may
		// register another listener without changing the set being iterated.
		HashSet<OnCloseListener> listenerSet;
		synchronized (this) {
			listenerSet = new HashSet<>(closeListeners);
		}
		for (OnCloseListener l : listenerSet) {
			l.onClosed(this);
		}
	}

	@Override
	public synchronized ImageProxy.Plane[] getPlanes() {
		return delegate.getPlanes();
	}

	@Override
	public synchronized void setCropRect(Rect rect) {
		delegate.setCropRect(rect);
	}

	@Override
	public synchronized ImageInfo getImageInfo() {
		return delegate.getImageInfo();
	}

	@Override
	public synchronized Image getImage() {
		return delegate.getImage();
	}
}

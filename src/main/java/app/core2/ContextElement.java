/*
 * Base for an element that answers the SinkSource operations fold, get, minusKey and plus itself:
 * each one checks its argument through Checks.checkNotNull. It then hands this object, with the
 * argument and any init value, to the matching SinkSources helper.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public abstract class ContextElement implements SinkSource.Element {

    private final SinkSource.Key<?> key;

    /**
     * The key is required and fixed for the object's life, and getKey returns it unchanged.
     */
    public ContextElement(SinkSource.Key<?> key) {
        Checks.checkNotNull(key, NativeBridge.getString(24795));
        this.key = key;
    }

    @Override
    public <R> R fold(R init, BinaryFunction<? super R, ? super SinkSource.Element, ? extends R> operation) {
       Checks.checkNotNull(operation, NativeBridge.getString(24796));
        return SinkSources.fold(this, init, operation);
    }

    @Override
    public <E extends SinkSource.Element> E get(SinkSource.Key<E> key) {
       Checks.checkNotNull(key, NativeBridge.getString(24797));
        return SinkSources.get(this, key);
    }

    @Override
    public SinkSource.Key<?> getKey() {
        return key;
    }

    @Override
    public SinkSource minusKey(SinkSource.Key<?> key) {
       Checks.checkNotNull(key,  NativeBridge.getString(24798));
        return SinkSources.minusKey(this, key);
    }

	@Override
	public SinkSource plus(SinkSource context) {
		Checks.checkNotNull(context, NativeBridge.getString(24799));
		return SinkSources.plus(this, context);
	}

}

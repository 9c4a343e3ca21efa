package app.core2;

import android.graphics.drawable.Drawable;

/** A {@link SizedResource} of a drawable; each get() returns a fresh copy from its constant state. */
public abstract class BaseDrawableResource<T extends Drawable> implements SizedResource<T>, Recyclable {
    protected final T drawable;

    public BaseDrawableResource(T drawable) {
        if (drawable == null) {
            throw new NullPointerException();
        }
        this.drawable = drawable;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Drawable.ConstantState state = drawable.getConstantState();
        // A fresh drawable for each caller keeps bounds and alpha changes apart; without constant
        // state the shared one is returned.
        return state == null ? drawable : (T) state.newDrawable();
    }
}

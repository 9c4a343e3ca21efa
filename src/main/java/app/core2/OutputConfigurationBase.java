package app.core2;

import android.view.Surface;

/** Wraps a platform output configuration kept in a holder object. */
public abstract class OutputConfigurationBase {
    protected final Object holder;

    protected OutputConfigurationBase(Object holder) {
        this.holder = holder;
    }

    public abstract Surface getSurface();

    public abstract String getLabel();

    public abstract Object getConfiguration();

    @Override
    public boolean equals(Object o) {
        // Equality and hash follow holder alone; a null holder makes both throw
        // NullPointerException.
        return o instanceof OutputConfigurationBase && holder.equals(((OutputConfigurationBase) o).holder);
    }

    @Override
    public int hashCode() {
        return holder.hashCode();
    }
}

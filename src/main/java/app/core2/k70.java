package app.core2;

import android.os.Binder;
import android.os.IBinder;

/** Wraps a local object as an {@link i70} and unwraps it again. */
public final class k70 extends Binder implements i70 {
    private final Object wrapped;

    private k70(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** Unwraps an object wrapped by {@link #O0}. */
    public static Object N0(i70 wrapper) {
        // Only objects wrapped by O0 can be unwrapped; any other i70 causes an
        // IllegalArgumentException.
        if (wrapper instanceof k70) {
            return ((k70) wrapper).wrapped;
        }
        throw new IllegalArgumentException("Not a local object wrapper: " + wrapper);
    }

    /** Wraps an object. */
    public static i70 O0(Object object) {
        return new k70(object);
    }

    @Override
    public IBinder asBinder() {
        // The wrapper is itself the binder.
        return this;
    }
}

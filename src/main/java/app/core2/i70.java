package app.core2;

import android.os.IInterface;

/** An object passed across a binder boundary, wrapped (see {@link k70}). */
public interface i70 extends IInterface {
}

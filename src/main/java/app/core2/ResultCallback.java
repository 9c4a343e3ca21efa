package app.core2;

import android.os.IInterface;

/** Binder callback that a remote service answers on. */
public interface ResultCallback extends IInterface {
}

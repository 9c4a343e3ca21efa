package app.core2;

import android.os.IInterface;

/** A binder interface reached through {@link InterfaceStub}. */
public interface RemoteInterface extends IInterface {
}

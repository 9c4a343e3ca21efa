package app.core2;

import android.os.IInterface;

/** The remote service that {@link ServiceClient} connects to. */
public interface ServiceInterface2 extends IInterface {
}

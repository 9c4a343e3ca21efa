package app.core2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A local binder object that answers queries for its descriptor with itself. */
public class BaseStub extends Binder implements IInterface {

    public BaseStub(String descriptor) {
        // Without a descriptor no interface is attached, and queryLocalInterface then finds
        // nothing.
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

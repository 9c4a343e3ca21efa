/*
 * Loads a detection service from a Dynamite module and runs image detection through it.
 * createNative instantiates a binder from the module. It uses the local ServiceCreator if the
 * binder lives in the same process, and otherwise wraps the binder in a RemoteServiceProxy2. It
 * then asks the creator for a service built with the stored ServiceOptions. detectBitmap and
 * detectBuffer wrap their input in an IObjectWrapper and pass it, with the request parameters, to
 * the PanoramaService returned by getNative. When the service is not operational, or when a remote
 * call fails, they return an empty array instead of throwing.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import app.core.NativeBridge;

import java.nio.ByteBuffer;

public final class DynamiteDetector extends NativeLoader {

    public DynamiteDetector(Context context, ServiceOptions options) {
        super(context, NativeBridge.___78(27875), NativeBridge.___78(27876));
        // options is assigned before getNative runs, because createNative passes it to
        // requestService.
        this.options = options;
        getNative();
    }

    private final ServiceOptions options;

    @Override
    public final Object createNative(DynamiteModule module, Context context)
            throws RemoteException, DynamiteModule.LoadingException {
        ServiceCreator creator = null;
        IBinder ibinder = module.instantiate(NativeBridge.___78(27877));

        // If the module yields no binder, no creator is built and createNative returns null.
        if (ibinder == null) {
            creator = null;
        } else {
            // queryLocalInterface returns the implementation only when it lives in this process; a
            // remote binder needs the proxy instead.
            IInterface iInterface = ibinder.queryLocalInterface(NativeBridge.___78(27878));
            if (iInterface instanceof ServiceCreator) {
                creator = (ServiceCreator) iInterface;
            } else {
                creator = new RemoteServiceProxy2(ibinder);
            }
        }
        if (creator == null) {
            return null;
        } else {
            // The context crosses the binder boundary as an IObjectWrapper rather than as a raw
            // object.
            return creator.requestService(ObjectWrapper.wrap(context), options);
        }
    }

    @Override
    public final void releaseNative() throws RemoteException {
        // Release is skipped when the service is not operational, so there is nothing to release.
        if (isOperational()) {
            PanoramaService detector = (PanoramaService) getNative();
            detector.release();
        }
    }

    public final PlaceReport[] detectBitmap(Bitmap bitmap, RequestParams frame) {
        if (!isOperational()) {
            return new PlaceReport[0];
        } else {
            try {
                // The bitmap is passed as an IObjectWrapper so it can be handed across the service
                // interface.
                IObjectWrapper wrapped = ObjectWrapper.wrap(bitmap);
                PanoramaService ds = (PanoramaService) getNative();
                return ds.loadOverlays(wrapped, frame);
            } catch (RemoteException e) {
                return new PlaceReport[0];
            }
        }
    }

    public final PlaceReport[] detectBuffer(ByteBuffer buffer, RequestParams frame) {
        if (!isOperational()) {
            return new PlaceReport[0];
        } else {
            try {
                IObjectWrapper wrapped = ObjectWrapper.wrap(buffer);
                PanoramaService ds = (PanoramaService) getNative();
                return ds.loadTiles(wrapped, frame);
            } catch (RemoteException e) {
                return new PlaceReport[0];
            }
        }
    }
}

package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import app.core.NativeBridge;

import java.nio.ByteBuffer;

public final class DynamiteDetector extends NativeLoader {

    public DynamiteDetector(Context context, DetectorSettings options) {
        super(context, NativeBridge.___78(27875), NativeBridge.___78(27876));
        this.options = options;
        getNative();
    }

    private final DetectorSettings options;

    @Override
    public final Object createNative(DynamiteModule module, Context context)
            throws RemoteException, DynamiteModule.LoadingException {
        DetectorCreator creator = null;
        IBinder ibinder = module.instantiate(NativeBridge.___78(27877));

        if (ibinder == null) {
            creator = null;
        } else {
            IInterface iInterface = ibinder.queryLocalInterface(NativeBridge.___78(27878));
            if (iInterface instanceof DetectorCreator) {
                creator = (DetectorCreator) iInterface;
            } else {
                creator = new RemoteServiceProxy2(ibinder);
            }
        }
        if (creator == null) {
            return null;
        } else {
            return creator.newDetector(ObjectWrapper.wrap(context), options);
        }
    }

    @Override
    public final void releaseNative() throws RemoteException {
        if (isOperational()) {
            PanoramaService detector = (PanoramaService) getNative();
            detector.release();
        }
    }

    public final PlaceReport[] detectBitmap(Bitmap bitmap, FrameMetadata frame) {
        if (!isOperational()) {
            return new PlaceReport[0];
        } else {
            try {
                IObjectWrapper wrapped = ObjectWrapper.wrap(bitmap);
                PanoramaService ds = (PanoramaService) getNative();
                return ds.loadOverlays(wrapped, frame);
            } catch (RemoteException e) {
                return new PlaceReport[0];
            }
        }
    }

    public final PlaceReport[] detectBuffer(ByteBuffer buffer, FrameMetadata frame) {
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

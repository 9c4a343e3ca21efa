package app.core2;

import android.os.IInterface;

/** Binder callback that the map view service calls once its map is ready. */
public interface IMapReadyCallback extends IInterface {
}

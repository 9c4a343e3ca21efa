package app.core2;

import android.os.IInterface;

/** Binder callback that the map service calls when a marker is tapped. */
public interface OnInfoWindowClickDelegate extends IInterface {
}

package app.core2;

import android.os.IInterface;

/** Binder callback that the map service calls when the map is tapped. */
public interface OnMapClickDelegate extends IInterface {
}

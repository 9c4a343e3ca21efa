/*
 * Writes a version number and a payload as fields 1 and 2 inside one header block; the position
 * returned by beginHeader is passed to finishObject after both fields, so every field has to be
 * written between those two calls. The one-argument constructor fixes the version at 1. Reading
 * back goes through CREATOR.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** A Versioned Parcelable Wrapper. Use instance of this class to put a {@link com.google.android.gms.common.internal.zat} in {@link Parcel}. */
public final class VersionedParcelableWrapper extends AbstractParcelable {
  public static final Parcelable.Creator<VersionedParcelableWrapper> CREATOR = new PairCreator();

  private final int version;

  private final com.google.android.gms.common.internal.zat payload;

  public VersionedParcelableWrapper(final com.google.android.gms.common.internal.zat payload) {
    this.version = 1;
    this.payload = payload;
  }

  public VersionedParcelableWrapper(final int version,
                                    final com.google.android.gms.common.internal.zat data) {
    this.version = version;
    payload = data;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int headSetPosition = ParcelUtils.beginHeader(out);
    ParcelUtils.writeInt(out, 1, version);
    ParcelUtils.writeParcelable(out, 2, payload, flags, false);
    ParcelUtils.finishObject(out, headSetPosition);
  }

}

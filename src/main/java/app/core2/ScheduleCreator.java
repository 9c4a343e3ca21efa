/*
 * Rebuilds a PlaceReport.Schedule from a parcel holding a header followed by tagged fields;
 * newArray makes arrays of the same type.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates {@link PlaceReport.Schedule} instances from a parcel. */
public final class ScheduleCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int openHour = 0;
    int openMinute = 0;
    int closeHour = 0;
    int closeMinute = 0;
    int dayFrom = 0;
    int dayTo = 0;
    boolean allDay = false;
    String contentDescription = null;
    // readHeader gives the offset where this object's fields end, and the loop reads fields until
    // it reaches that offset.
    int end = ParcelUtils.readHeader(parcel);
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of each field's leading int are its id. Ids 2 to 9 fill the constructor
      // arguments, other ids are skipped, and any absent field keeps its default of 0, false or
      // null.
      switch (0xFFFF & readInt) {
        case 2:
          openHour = ParcelUtils.readInt(parcel, readInt);
          break;
        case 3:
          openMinute = ParcelUtils.readInt(parcel, readInt);
          break;
        case 4:
          closeHour = ParcelUtils.readInt(parcel, readInt);
          break;
        case 5:
          closeMinute = ParcelUtils.readInt(parcel, readInt);
          break;
        case 6:
          dayFrom = ParcelUtils.readInt(parcel, readInt);
          break;
        case 7:
          dayTo = ParcelUtils.readInt(parcel, readInt);
          break;
        case 8:
          allDay = ParcelUtils.readBoolean(parcel, readInt);
          break;
        case 9:
          contentDescription = ParcelUtils.readString(parcel, readInt);
          break;
        default:
          ParcelUtils.skipField(parcel, readInt);
          break;
      }
    }
    // Checks that reading stopped exactly at end.
    ParcelUtils.enforceEnd(parcel, end);
    return new PlaceReport.Schedule(
        openHour, openMinute, closeHour, closeMinute, dayFrom, dayTo, allDay, contentDescription);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PlaceReport.Schedule[size];
  }
}

/*
 * Rebuilds a Feature from a parcel written as a header followed by tagged fields.
 */
package app.core2;

import com.google.android.gms.common.Feature;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelUtils.readHeader(parcel);
      String result = null;
      int count = 0;
      long timestamp = -1;
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits pick the field: 1 is the string, 2 the int and 3 the long, so a header
         // of 0x00080003 reads the long. Unknown ids are skipped, and missing fields keep null, 0
         // and -1.
         int tag = header & 0xffff;
         switch(tag) {
         case 1:
            result = ParcelUtils.readString(parcel, header);
            break;
         case 2:
            count = ParcelUtils.readInt(parcel, header);
            break;
         case 3:
            timestamp = ParcelUtils.readLong(parcel, header);
            break;
         default:
            ParcelUtils.skipField(parcel, header);
         }
      }
      ParcelUtils.enforceEnd(parcel, end);
      return new Feature(result, count, timestamp);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Feature[size];
   }
}

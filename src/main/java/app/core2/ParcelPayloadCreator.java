/*
 * Rebuilds a LogEventParcel from a Parcel written as a sequence of headed fields read through
 * ParcelUtils. It reads fields until the end offset taken from the outer header. If an id appears
 * twice, the later value wins, and ids it does not know are skipped. A field that never appears
 * keeps its default: null for every field except the enabled flag, which defaults to true.
 */
package app.core2;

import com.google.android.gms.internal.clearcut.zzr;
import com.google.android.gms.phenotype.ExperimentTokens;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayloadCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelUtils.readHeader(parcel);
      boolean enabled = true;
      ExperimentTokens[] entries = null;
      zzr section = null;
      String[] strings = null;
      int[] secondInts = null;
      byte[][] byteArrays = null;
      int[] firstInts = null;
      byte[] bytes = null;
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is taken from the low 16 bits of the header. The whole header is still
         // passed to each reader.
         switch(header & '\uffff') {
            case 2: {
               section = ParcelUtils.readParcelable(parcel, header, zzr.CREATOR);
               continue;
            }
            case 3: {
               bytes = ParcelUtils.readByteArray(parcel, header);
               continue;
            }
            case 4: {
               firstInts = ParcelUtils.readIntArray(parcel, header);
               continue;
            }
            case 5: {
               strings = ParcelUtils.readStringArray(parcel, header);
               continue;
            }
            case 6: {
               secondInts = ParcelUtils.readIntArray(parcel, header);
               continue;
            }
            case 7: {
               byteArrays = ParcelUtils.readByteArrayArray(parcel, header);
               continue;
            }
            case 8: {
               enabled = ParcelUtils.readBoolean(parcel, header);
               continue;
            }
            case 9: {
               entries = ParcelUtils.readParcelableArray(parcel, header, ExperimentTokens.CREATOR);
               continue;
            }
         }
         // Any id outside 2 to 9 falls through the switch and is skipped, so the loop keeps
         // advancing past it.
         ParcelUtils.skipField(parcel, header);
      }

      ParcelUtils.enforceEnd(parcel, end);
      // Constructor arguments follow the field ids in order: section (2), bytes (3), firstInts
      // (4), strings (5), secondInts (6), byteArrays (7), enabled (8), entries (9).
      return new LogEventParcel(section, bytes, firstInts, strings, secondInts, byteArrays, enabled, entries);
   }

   @Override
   public final Object[] newArray(int size) {
      // Required by Parcelable.Creator for building typed arrays; every element starts as null.
      return new LogEventParcel[size];
   }
}

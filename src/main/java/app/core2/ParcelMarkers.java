/*
 * Utility that writes the integer 1 into a Parcel as a marker.
 */
package app.core2;

import android.os.Parcel;

public class ParcelMarkers {

     private ParcelMarkers() {}


     public static void writeMarker(Parcel parcel) {
         parcel.writeInt(1);
     }


     static {
         ParcelMarkers.class.getClassLoader();
     }
}

/*
 * Saves a string-keyed map of Bundle objects as Parcelable saved state on top of SavedStateBase.
 * writeToParcel writes the parent's data, then the entry count, then all keys as a string array
 * and all values as a typed Bundle array, both in the map's index order. The private parcel
 * constructor reads them back in the same order and rebuilds the map pair by pair. CREATOR sends
 * both unparceling paths to that constructor, passing a null class loader when none is given.
 */
package app.core2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.NativeBridge;

public class BundleMapState extends SavedStateBase {
   public static final Parcelable.Creator<BundleMapState> CREATOR = new Parcelable.ClassLoaderCreator<BundleMapState>() {
      @Override
      public BundleMapState createFromParcel(Parcel parcel) {
         BundleMapState state = new BundleMapState(parcel, (ClassLoader)null);
         return state;
      }

      @Override
      public BundleMapState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new BundleMapState(parcel, loader);
      }

      @Override
      public BundleMapState[] newArray(int size) {
         return new BundleMapState[size];
      }
   };
   public final ArrayMapBase<String, Bundle> bundles;

   private BundleMapState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // The count has to be read before the arrays because it sizes them; readStringArray and
      // readTypedArray fill a preallocated array whose length must match what was written.
      int count = parcel.readInt();
      String[] keys = new String[count];
      parcel.readStringArray(keys);
      Bundle[] values = new Bundle[count];
      parcel.readTypedArray(values, Bundle.CREATOR);
      this.bundles = new ArrayMapBase<>(count);

      for(int i = 0; i < count; ++i) {
         this.bundles.put(keys[i], values[i]);
      }

   }

   /**
    * Starts with an empty map, which writeToParcel would write as count 0 followed by two empty
    * arrays.
    */
   public BundleMapState(Parcelable superState) {
      super(superState);
      this.bundles = new ArrayMapBase<>();
   }

   public String toString() {
      StringBuilder builder = StringBuilderFactory.newBuilder(NativeBridge.getString(21662));
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(NativeBridge.getString(21663));
      builder.append(this.bundles);
      builder.append(NativeBridge.getString(21664));
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      int size = this.bundles.size();
      parcel.writeInt(size);
      String[] keys = new String[size];
      Bundle[] values = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = this.bundles.keyAt(i);
         values[i] = this.bundles.valueAt(i);
      }

      parcel.writeStringArray(keys);
      // Each Bundle element is written with flags 0, not with the flags passed to this method.
      parcel.writeTypedArray(values, 0);
   }
}

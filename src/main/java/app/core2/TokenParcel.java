/*
 * Parcelable that carries a name, optional token data and two flags. Its data can come from a
 * binder, which is unwrapped into bytes, or from ready TokenData. writeToParcel writes the four
 * values as numbered fields inside a header block, and CREATOR is its Parcelable factory.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import javax.annotation.Nullable;

/**
 * Parcelable holding a name, optional token data and two flags.
 */
public final class TokenParcel extends AbstractParcelable {

   public static final Parcelable.Creator<TokenParcel> CREATOR = new ConnectionInfoCreator();
   private final String name;
   @Nullable
   private final TokenData token;
   private final boolean isRequired;
   private final boolean isOptional;

   public TokenParcel(String name, @Nullable IBinder token, boolean isRequired, boolean isOptional) {
      ByteBlock tokenByteBlock = null;
      this.name = name;
      // The token stays null when the binder is null, when the unwrapped value is null, or when
      // the remote call throws RemoteException.
      if (token != null) {
         try {
            com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.common.internal.zzy.zzg(token).zzd();
            // The unwrapped object is cast to byte[], so any other type throws ClassCastException.
            byte[] bytes = wrapped == null ? null : (byte[]) ObjectWrapper.unwrap(wrapped);
            if (bytes != null) {
               tokenByteBlock = new ByteBlock(bytes);
            }
         } catch (RemoteException e) {
            // Ignored; the token stays null.
         }
      }
      this.token = tokenByteBlock;
      this.isRequired = isRequired;
      this.isOptional = isOptional;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // beginHeader and finishObject bracket the fields, which are written in order with the
      // numbers 1 to 4.
      int beginHeader = ParcelUtils.beginHeader(out);
      ParcelUtils.writeString(out, 1, this.name, false);
      TokenData token = this.token;
      ParcelUtils.writeBinder(out, 2, token, false);
      ParcelUtils.writeBoolean(out, 3, this.isRequired);
      ParcelUtils.writeBoolean(out, 4, this.isOptional);
      ParcelUtils.finishObject(out, beginHeader);
   }

   /**
    * Stores the given token data as it is, skipping the binder unwrapping.
    */
   public TokenParcel(String name, @Nullable TokenData token, boolean isRequired, boolean isOptional) {
      this.name = name;
      this.token = token;
      this.isRequired = isRequired;
      this.isOptional = isOptional;
   }
}

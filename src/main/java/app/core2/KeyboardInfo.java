/*
 * Copies keyboard details from a FlagEntry into immutable fields at construction: the untrusted
 * flag, app label, package name, signer name and version name. Only the untrusted flag has a
 * getter. toString renders the whole object through the application's serializer.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.FlagEntry;
import app.core.NativeBridge;

public final class KeyboardInfo {
   private final String keyboardAppLabel;
   private final String keyboardPackageName;
   private final String keyboardSignerName;
   private final String keyboardVersionName;
   private final boolean isKeyboardUntrusted;

   public KeyboardInfo(FlagEntry entry) {
      Checks.checkParameter(entry, NativeBridge.getString(21468));
      this.isKeyboardUntrusted = entry.isKeyboardUntrusted();
      this.keyboardAppLabel = entry.getKeyboardAppLabel();
      this.keyboardPackageName = entry.getKeyboardPackageName();
      this.keyboardSignerName = entry.getKeyboardSignerName();
      this.keyboardVersionName = entry.getKeyboardVersionName();
   }

   public final boolean isKeyboardUntrusted() {
      return this.isKeyboardUntrusted;
   }

   public String toString() {
      FeidApplication application = FeidApplication.getInstance();
      // toString depends on FeidApplication.getInstance() and on its serializer output, and each
      // result is passed through Checks.checkNotNull before use.
      Checks.checkNotNull(application, NativeBridge.getString(21469));
      String text = application.getSerializer().serialize(this);
      Checks.checkNotNull(text, NativeBridge.getString(21470));
      return text;
   }
}

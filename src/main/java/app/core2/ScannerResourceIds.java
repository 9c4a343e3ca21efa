/*
 * Holds two int resource id constants, set to 0 in the static block before a NativeBridge call.
 */
package app.core2;

import app.core.NativeBridge;

public final class ScannerResourceIds {
   public static final int zxing_barcode_scanner;
   public static final int zxing_capture;

   static {
      zxing_barcode_scanner = 0;
      zxing_capture = 0;
      NativeBridge.___92(ScannerResourceIds.class, 462);
   }
}

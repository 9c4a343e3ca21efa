/*
 * Holds three int fields set to zero; the static block then calls NativeBridge.___92 with this
 * class and a number, after the assignments.
 */
package app.core2;

import app.core.NativeBridge;

public final class TextAppearanceIds {
   public static final int amu_Bubble_TextAppearance_Dark;
   public static final int amu_Bubble_TextAppearance_Light = 0;
   public static final int amu_ClusterIcon_TextAppearance;

   static {
      amu_Bubble_TextAppearance_Dark = 0;
      amu_ClusterIcon_TextAppearance = 0;
      NativeBridge.___92(TextAppearanceIds.class, 306);
   }
}

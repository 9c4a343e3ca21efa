/*
 * Static helpers for colour state lists: sanitize puts a colour-0 list in place of null, and
 * isInteractiveState tests whether a state spec holds enabled plus some interaction.
 */
package app.core2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

import app.core.NativeBridge;

public class ColorStateListHelper {
    public static final String TAG = ColorStateListHelper.class.getSimpleName();
    public static final boolean DEBUG = false;

    static {
        NativeBridge.___92(ColorStateListHelper.class, 547);
    }

    private static final int[] ENABLED_PRESSED_STATES = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};

    private ColorStateListHelper(){}

    public static ColorStateList sanitize(ColorStateList c){
        if (c != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 22 && sdk <= 27 && Color.alpha(c.getDefaultColor()) == 0) {
                Color.alpha(c.getColorForState(ENABLED_PRESSED_STATES, 0));
            }
            return c;
        } else {
            // Colour 0 has alpha 0, so a null input becomes one fully transparent colour for every
            // state.
            return ColorStateList.valueOf(0);
        }
    }

    /**
     * The order in stateSpec does not matter: {enabled, pressed} gives true, while {pressed} alone
     * or an empty array gives false. A null array throws NullPointerException in the loop.
     */
    public static boolean isInteractiveState(int[] stateSpec){
        boolean enabled = false;
        boolean interacting = false;
        for (int state : stateSpec){
            // state_enabled
            if (state == 16842910){
                enabled = true;
                continue;
            }
            // state_focused, state_pressed, state_hovered
            if (state == 16842908 || state == 16842919 || state == 16843623){
                interacting = true;
            }
        }
        return enabled && interacting;
    }


}

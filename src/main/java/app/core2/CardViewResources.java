/*
 * Holds four int constants, all zero, and calls NativeBridge.___92 once when the class loads.
 */
package app.core2;

import app.core.NativeBridge;

public final class CardViewResources {
    public static final int cardview_dark_background;
    public static final int cardview_light_background;
    public static final int cardview_shadow_end_color = 0;
    public static final int cardview_shadow_start_color = 0;

    static {
        cardview_dark_background = 0;
        cardview_light_background = 0;
        // Runs after both blank finals are assigned.
        NativeBridge.___92(CardViewResources.class, 356);
    }
}

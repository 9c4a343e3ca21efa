/*
 * Holds int constants, each zero as assigned here, and on class load passes the class and 375 to
 * NativeBridge.___92.
 */
package app.core2;

import app.core.NativeBridge;

public final class CardViewIds {
    public static final int CardView;
    public static final int CardView_Dark = 0;
    public static final int CardView_Light = 0;
    public static final int Base_CardView = 0;

    static {
        CardView = 0;
        NativeBridge.___92(CardViewIds.class, 375);
    }
}

/*
 * Holds two int constants set to 0 in the static initializer, after which the class is passed to
 * NativeBridge.register.
 */
package app.core2;

import app.core.NativeBridge;

public final class CardFlipResourceIds {
    public static final int mb_card_flip_blinkid_1;
    public static final int mb_card_flip_blinkid_2;

    static {
        mb_card_flip_blinkid_1 = 0;
        mb_card_flip_blinkid_2 = 0;
        NativeBridge.register(CardFlipResourceIds.class, 485);
    }
}

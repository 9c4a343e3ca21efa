/*
 * Builds a lookup table that turns an ordinal of TaggedValue.Action into a case number from 1 to 7
 * for use as a switch key. Slots that are never assigned stay 0.
 */
package app.core2;

public final class ActionSwitchMap {
    // Maps action ordinals to the case labels of switch statements.
    public static final int[] ORDINAL_MAP = new int[TaggedValue.Action.allValues().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError in one leaves the rest in
        // place. For example, ordinal 3 maps to case 1 and ordinal 0 maps to case 6.
        try {
            ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

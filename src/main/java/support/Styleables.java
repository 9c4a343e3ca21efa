package support;

import com.ralvivia.mobile.frejaeid.R;

/** Styleable attribute arrays of the keyboard button and the expandable component (from R.styleable). */
public final class Styleables {
    /**
     * These are the same array objects as in R.styleable, not copies.
     */
    public static final int[] KeyboardButton = R.styleable.KeyboardButton;
    public static final int[] ExpandableComponent = R.styleable.ExpandableComponent;

    private Styleables() {
    }
}

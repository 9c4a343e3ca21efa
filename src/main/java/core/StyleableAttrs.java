package core;

import com.ralvivia.mobile.frejaeid.R;

/** Styleable attribute arrays of the navigation bar and the date picker field (from R.styleable). */
public final class StyleableAttrs {
    /**
     * These are the same array objects as in R.styleable. final fixes the references, not the
     * contents.
     */
    public static final int[] NavigationBar = R.styleable.NavigationBar;
    public static final int[] DatePickerField = R.styleable.DatePickerField;

    private StyleableAttrs() {
    }
}

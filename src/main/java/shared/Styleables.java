package shared;

import com.ralvivia.mobile.frejaeid.R;

/** Styleable attribute arrays of the transaction views (from R.styleable). */
public final class Styleables {
    /**
     * The same array object as R.styleable.ApproveDeclineButtons. final fixes only the reference.
     */
    public static final int[] ApproveDeclineButtons = R.styleable.ApproveDeclineButtons;

    private Styleables() {
    }
}

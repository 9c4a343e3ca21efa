package common;

import com.ralvivia.mobile.frejaeid.R;

/** Styleable attribute arrays of the app's custom views (from R.styleable). */
public final class Styleables {
    /**
     * The same arrays as R.styleable. The views read attributes by R.styleable's indices, so these
     * must stay the generated arrays.
     */
    public static final int[] DocumentTypeItemView = R.styleable.DocumentTypeItemView;
    public static final int[] FeidEditTextWrapper = R.styleable.FeidEditTextWrapper;
    public static final int[] UserRegistrationStepsVerticalProgressBar = R.styleable.UserRegistrationStepsVerticalProgressBar;
    public static final int[] UserRegistrationStepsVerticalRoundedCornerComponent =
            R.styleable.UserRegistrationStepsVerticalRoundedCornerComponent;

    /**
     * Holds constants only; never instantiated.
     */
    private Styleables() {
    }
}

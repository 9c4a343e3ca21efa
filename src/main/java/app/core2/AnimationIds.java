package app.core2;

import com.ralvivia.mobile.frejaeid.R;

/** Animation resources of the scan overlay's status text. */
public final class AnimationIds {
    /**
     * Copies of the resource ids, so other code need not import R.
     */
    public static final int mb_hide_text = R.anim.mb_hide_text;
    public static final int mb_show_text = R.anim.mb_show_text;

    private AnimationIds() {
    }
}

/*
 * Resizes a screen's avatar, logo and QR-code areas between three preset sizes with short
 * animations, and can spin an image without end. Each apply*Layout method reads five sizes from
 * grid dimension resources, finds five views in the given activity, then passes three of them to
 * animateHeight and two to animateMargin. Those helpers run a 200 ms ValueAnimator from the view's
 * current value to the target. SizeUpdateListener or MarginUpdateListener writes each frame into
 * the view's layout params. The apply methods can be called in any order, and each animates from
 * wherever the views are at that moment.
 */
package app.core2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

public final class AvatarLayoutAnimator {
    /**
     * Animates from the view's current top margin to the target. The cast means the view must sit
     * in a RelativeLayout. MarginUpdateListener applies each frame value to all four sides.
     */
    private final void animateMargin(View view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            ValueAnimator oval_animator = ValueAnimator.ofInt(new int[]{((RelativeLayout.LayoutParams) params).topMargin, margin});
            oval_animator.addUpdateListener(new MarginUpdateListener(view));
            oval_animator.setDuration(200);
            oval_animator.start();
            return;
        }
        // Reached only when the view has no layout params, for example a view not yet added to a
        // parent.
        throw new NullPointerException(NativeBridge.___78(30622));
    }

    /**
     * Animates from the view's current layout height to the target over 200 ms. SizeUpdateListener
     * writes each value to both height and width, so a target of 120 px ends at 120 x 120. The
     * interpolator is set on the AnimatorSet, which applies it to the height animator so the
     * change eases in and out.
     */
    private final void animateHeight(View view, int height) {
        ValueAnimator height_animator = ValueAnimator.ofInt(new int[]{view.getLayoutParams().height, height}).setDuration(200);
        height_animator.addUpdateListener(new SizeUpdateListener(view));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(height_animator);
        animatorSet.start();
    }

    /**
     * Spins the image a full turn every 15 s. A repeat count of -1 is ValueAnimator.INFINITE, and
     * the linear interpolator keeps the speed constant so each turn joins the next without a
     * pause.
     */
    public final void startRotation(ImageView imageView) {
        Checks.checkNotNullParameter(imageView, NativeBridge.___78(30641));
        ObjectAnimator rotation_animator = ObjectAnimator.ofFloat(imageView, View.ROTATION, new float[]{0.0f, 360.0f});
        rotation_animator.setDuration(15000);
        rotation_animator.setRepeatCount(-1);
        rotation_animator.setInterpolator(new LinearInterpolator());
        rotation_animator.start();
    }

    /**
     * Uses the grid_29x, grid_10x and grid_27x heights and the grid_half and grid_1_75x margins.
     * The other two presets differ only in these five resources.
     */
    public final void applyLargeLayout(BaseActivity baseActivity) {
        Checks.checkNotNullParameter(baseActivity, NativeBridge.___78(30623));
        int avatar_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_29x);
        int dig_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_10x);
        int code_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_27x);
        int code_margin = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_half);
        int avatar_margin = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_1_75x);
        // The three height targets go to the avatar, logo and QR container layouts. The two margin
        // targets go to the oval avatar background and the QR image itself.
        View findViewById = baseActivity.findViewById(R.id.myId_avatarPhoto_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30624));
        // The five animations are started back to back without waiting, so they run side by side
        // over the same 200 ms.
        animateHeight(findViewById, avatar_height);
        findViewById = baseActivity.findViewById(R.id.myId_image_digLogo_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30625));
        animateHeight(findViewById, dig_height);
        findViewById = baseActivity.findViewById(R.id.myId_qrCode_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30626));
        animateHeight(findViewById, code_height);
        findViewById = baseActivity.findViewById(R.id.my_id_oval_avatar_background);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30627));
        animateMargin(findViewById, avatar_margin);
        findViewById = baseActivity.findViewById(R.id.myId_image_qrCode);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30628));
        animateMargin(findViewById, code_margin);
    }

    /**
     * Same five views as applyLargeLayout, with the grid_15x, grid_6x and grid_49x heights and the
     * grid_1x and grid_2_5x margins.
     */
    public final void applyMediumLayout(BaseActivity baseActivity) {
        Checks.checkNotNullParameter(baseActivity, NativeBridge.___78(30629));
        int avatar_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_15x);
        int dig_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_6x);
        int code_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_49x);
        int code_margin = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_1x);
        int avatar_margin = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_2_5x);
        View findViewById = baseActivity.findViewById(R.id.myId_avatarPhoto_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30630));
        animateHeight(findViewById, avatar_height);
        findViewById = baseActivity.findViewById(R.id.myId_image_digLogo_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30631));
        animateHeight(findViewById, dig_height);
        findViewById = baseActivity.findViewById(R.id.myId_qrCode_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30632));
        animateHeight(findViewById, code_height);
        findViewById = baseActivity.findViewById(R.id.my_id_oval_avatar_background);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30633));
        animateMargin(findViewById, avatar_margin);
        findViewById = baseActivity.findViewById(R.id.myId_image_qrCode);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30634));
        animateMargin(findViewById, code_margin);
    }

    /**
     * Same five views again, with the grid_22x, grid_8x and grid_35x heights and the grid_1x and
     * grid_2x margins.
     */
    public final void applySmallLayout(BaseActivity baseActivity) {
        Checks.checkNotNullParameter(baseActivity, NativeBridge.___78(30635));
        int avatar_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_22x);
        int dig_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_8x);
        int code_height = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_35x);
        int code_margin = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_1x);
        int avatar_margin = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_2x);
        View findViewById = baseActivity.findViewById(R.id.myId_avatarPhoto_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30636));
        animateHeight(findViewById, avatar_height);
        findViewById = baseActivity.findViewById(R.id.myId_image_digLogo_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30637));
        animateHeight(findViewById, dig_height);
        findViewById = baseActivity.findViewById(R.id.myId_qrCode_layout);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30638));
        animateHeight(findViewById, code_height);
        findViewById = baseActivity.findViewById(R.id.my_id_oval_avatar_background);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30639));
        animateMargin(findViewById, avatar_margin);
        findViewById = baseActivity.findViewById(R.id.myId_image_qrCode);
        Checks.checkNotNullExpressionValue(findViewById, NativeBridge.___78(30640));
        animateMargin(findViewById, code_margin);
    }
}

/*
 * Gives liveness feedback at a screen point by playing a sound and a Lottie animation centred
 * there. playAt plays the next of five sounds in turn, then positions and starts the view it is
 * given. It then calls addAnimationView to add a fresh view to the layout and returns that view,
 * ready for the next call. Each added view removes itself from the layout when its animation
 * finishes.
 */
package app.core2;

import android.content.Context;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.frejaeid.services.general.CameraSoundPlayer;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

public final class LivenessAnimator {

    private final CameraSoundPlayer tracker;
    private final Context context;
    private final int[] soundResIds;
    /**
     * Index of the next sound to play, from 0 to 4; it starts at 0.
     */
    private int soundIndex;

    public final BaseLottieAnimationView playAt(PointF point, FrameLayout layout, BaseLottieAnimationView view) {
        Checks.notNull(point, NativeBridge.getString(29351));
        Checks.notNull(layout, NativeBridge.getString(29352));
        Checks.notNull(view, NativeBridge.getString(29353));
        // The post-increment plays the current sound first and the modulo then wraps the index, so
        // after index 4 plays, 5 becomes 0.
        tracker.startPlayback(MediaPlayer.create(this.context, soundResIds[soundIndex++]));
        soundIndex = soundIndex % 5;
        // Subtracting half the width and half the height centres the view on the point; a view
        // that has not been measured yet has size 0, so its corner lands on the point.
        view.setX(point.x - (view.getWidth() / 2.0f));
        view.setY(point.y - (view.getHeight() / 2.0f));
        view.playAnimation();
        // The view returned here is new and not yet playing; it is what the caller should pass in
        // next time.
        return addAnimationView(layout);
    }

    public LivenessAnimator(Context context, CameraSoundPlayer cameraSoundPlayer) {
        Checks.notNull(context, NativeBridge.getString(29348));
        Checks.notNull(cameraSoundPlayer, NativeBridge.getString(29349));
        this.context = context;
        this.tracker = cameraSoundPlayer;
        this.soundResIds = new int[]{R.raw.myid_liveness_sound1, R.raw.myid_liveness_sound2, R.raw.myid_liveness_sound3, R.raw.myid_liveness_sound4, R.raw.myid_liveness_sound5};
    }

    public final BaseLottieAnimationView addAnimationView(FrameLayout frameLayout) {
        Checks.notNull(frameLayout, NativeBridge.getString(29350));
        BaseLottieAnimationView baseLottieAnimationView = new BaseLottieAnimationView(this.context);
        // The generated id lets the finish listener find and remove exactly this view later.
        int generateViewId = View.generateViewId();
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.grid_22x);
        baseLottieAnimationView.setId(generateViewId);
        baseLottieAnimationView.setAnimation(R.raw.lottie_myid_liveness);
        // The view is square, with both sides set to the grid_22x dimension in pixels.
        baseLottieAnimationView.setLayoutParams(new ViewGroup.LayoutParams(dimensionPixelSize, dimensionPixelSize));
        baseLottieAnimationView.setOnFinishLottieAnimationListener(new AnimationFinishListener(frameLayout, generateViewId));
        frameLayout.addView(baseLottieAnimationView);
        return baseLottieAnimationView;
    }
}

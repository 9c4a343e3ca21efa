package app.core2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.microblink.view.viewfinder.ViewfinderShapeView;

import app.core.NativeBridge;

import java.util.ArrayList;

/**
 * Shows and fades a status message, an icon and a tinted inner area of the viewfinder. showMessage
 * makes the views fully opaque and tints the viewfinder at alpha 0.67. fadeOutAfter, once its
 * delay has passed, animates all three down to zero together, then hides the views and runs an
 * optional end action.
 */
public class ViewfinderAnimator {


  /**
   * Work is posted to the main looper, so views and animators are touched only on the UI thread
   * whatever thread calls in, and posted work runs in posting order.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ViewfinderShapeView viewfinder;
  private TextView messageView;
  private ImageView iconView;

  public ViewfinderAnimator(ViewfinderShapeView viewfinder, TextView messageView, ImageView iconView) {
    this.viewfinder = viewfinder;
    this.messageView = messageView;
    this.iconView = iconView;
  }

  /**
   * Delay and duration are in milliseconds; a fade already posted is not cancelled by a later
   * showMessage, so a message shown within the delay is faded when it runs.
   */
  public void fadeOutAfter(long delay, long duration, Runnable endAction) {
    handler.postDelayed(new AnimationRunnable(duration, endAction), delay);
  }

  public void showMessage(CharSequence message, Drawable icon, int color) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        iconView.setImageDrawable(icon);
        messageView.setText(message);

        messageView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);
        // The color argument is resolved against the viewfinder's context before it is applied.
        viewfinder.setInnerColor(ResourceUtils.getColor(viewfinder.getContext(), color));
        // The fade starts at 0.67, so it begins without a visible jump.
        viewfinder.setInnerAlpha(0.67f);
        messageView.setAlpha(1.0f);
        iconView.setAlpha(1.0f);
      }
    });
  }

  private class AnimationRunnable implements Runnable {

    final long animationDuration;
    private final Runnable endAction;

    private AnimationRunnable(long animationDuration, final Runnable endAction) {
      this.animationDuration = animationDuration;
      this.endAction = endAction;
    }

    @Override
    public void run() {
      // The end state after the fade: inner alpha zero, and both views INVISIBLE so they keep
      // their layout space. endAction runs after that when it is given.
      Runnable reset = new Runnable() {
        @Override
        public void run() {
          viewfinder.setInnerAlpha(0.0f);
          iconView.setVisibility(View.INVISIBLE);
          messageView.setVisibility(View.INVISIBLE);
          if (endAction != null) {
            endAction.run();
          }
        }
      };

      final View[] views = new View[]{
          messageView,
          iconView,
      };
      final ArrayList<Animator> animations = new ArrayList<Animator>();

      // One animator for the viewfinder from 0.67 to 0, then one per view from 1 to 0, all with
      // the same duration.
      final ObjectAnimator oa1 = ObjectAnimator.ofFloat(viewfinder, NativeBridge.___78(24947), 0.67f, 0.0f);
      oa1.setDuration(animationDuration);
      animations.add(oa1);
      for (View view : views) {
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, NativeBridge.___78(24948), 1.0f, 0.0f);
        oa2.setDuration(animationDuration);
        animations.add(oa2);
      }

      final AnimatorSet as = new AnimatorSet();
      // Playing them together makes them run in parallel, and the listener is attached to the set
      // rather than to each animator.
      as.playTogether(animations);
      as.addListener(new EndActionListener(reset));
      as.start();
    }

  }

}

/*
 * Shows text in a TextSwitcher, with every change applied on the main thread by one shared
 * Runnable. setText delays a change by 1500 ms and folds any changes arriving in that time into
 * the same update, so only the latest text is shown. setTextImmediately cancels a pending update
 * and posts at once. The first text ever set always takes the immediate path and is swapped in
 * without animation. After each update the view is hidden while its text is empty.
 */
package app.core2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import java.util.concurrent.atomic.AtomicBoolean;

public class AnimatedTextSwitcher {
    private boolean enabled;
    private Handler handler;
    private Animation hideAnimation;
    private Animation showAnimation;
    /**
     * True while a delayed update is queued; updateText clears it, so at most one delayed post is
     * pending at a time.
     */
    private AtomicBoolean scheduled = new AtomicBoolean(false);
    private TextSwitcher switcher;
    private CharSequence currentText = null;
    private CharSequence nextText = null;
    private boolean useAnimation = false;
    private Runnable updateTask = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            AnimatedTextSwitcher.updateText(AnimatedTextSwitcher.this);
        }
    };

    public AnimatedTextSwitcher(TextSwitcher textSwitcher, TextViewStyler textViewStyler) {
        this.enabled = true;
        this.handler = new Handler(Looper.getMainLooper());
        int hideTextId = AnimationIds.mb_hide_text;
        int showTextId = AnimationIds.mb_show_text;
        this.switcher = textSwitcher;
        Context context = textSwitcher.getContext();
        this.switcher.setFactory(new SwitcherViewFactory(this, context, textViewStyler));
        this.hideAnimation = AnimationUtils.loadAnimation(context, hideTextId);
        this.showAnimation = AnimationUtils.loadAnimation(context, showTextId);
        if (!this.useAnimation) {
            // Since useAnimation is false, the incoming text starts after the outgoing one has
            // finished hiding plus 150 ms, so the two never overlap; a 300 ms hide gives a 450 ms
            // offset.
            this.showAnimation.setStartOffset(this.hideAnimation.getDuration() + 150);
        }
    }

    /**
     * Applies nextText only when it differs from the shown text. A first text uses setCurrentText,
     * so no animation plays; later texts use setText, so any installed animations run.
     */
    public static void updateText(AnimatedTextSwitcher animatedTextSwitcher) {
        if (!animatedTextSwitcher.nextText.equals(animatedTextSwitcher.currentText)) {
            if (animatedTextSwitcher.currentText != null) {
                animatedTextSwitcher.switcher.setText(animatedTextSwitcher.nextText);
            } else {
                animatedTextSwitcher.switcher.setCurrentText(animatedTextSwitcher.nextText);
            }
            animatedTextSwitcher.currentText = animatedTextSwitcher.nextText;
        }
        animatedTextSwitcher.scheduled.set(false);
        if (!TextUtils.isEmpty(animatedTextSwitcher.currentText)) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an empty text hides the view but keeps
            // its layout space.
            animatedTextSwitcher.switcher.setVisibility(0);
        } else {
            animatedTextSwitcher.switcher.setVisibility(4);
        }
    }

    private void scheduleText(CharSequence charSequence, boolean z) {
        if (!this.enabled) {
            return;
        }
        // With nothing shown yet there is no earlier text to delay against, so the first call is
        // forced onto the immediate path.
        if (!z && this.currentText == null) {
            z = true;
        }
        this.nextText = charSequence;
        if (z) {
            // Removing first drops any pending delayed run, so only one update runs for this text.
            this.handler.removeCallbacks(this.updateTask);
            this.handler.post(this.updateTask);
        } else if (!charSequence.equals(this.currentText) && this.scheduled.compareAndSet(false, true)) {
            this.handler.postDelayed(this.updateTask, 1500L);
        }
    }

    /**
     * Animations are installed only here; after a call with false, text changes swap with no
     * animation.
     */
    public void setAnimationEnabled(boolean z) {
        if (z) {
            this.switcher.setInAnimation(this.showAnimation);
            this.switcher.setOutAnimation(this.hideAnimation);
            return;
        }
        this.switcher.setInAnimation(null);
        this.switcher.setOutAnimation(null);
    }

    public void setText(String str) {
        scheduleText(str, false);
    }

    public void setTextImmediately(CharSequence charSequence) {
        scheduleText(charSequence, true);
    }
}

package com.ralvivia.frejaeid.customviews.lottie;

import android.app.Activity;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** playSequence plays the intro range once, then loops from frame 3 to 55. */
@RunWith(RobolectricTestRunner.class)
public class LottieSequenceAnimationViewTest {

    @Test
    public void introPlaysOnceThenTheLoopStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LottieSequenceAnimationView view = new LottieSequenceAnimationView(activity);
        view.setComposition(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue());
        activity.setContentView(view);

        view.playSequence();
        assertEquals(0f, view.getMinFrame(), 0f);
        assertEquals(0, view.getRepeatCount());

        ((LottieDrawable) view.getDrawable()).endAnimation();
        assertEquals(3f, view.getMinFrame(), 0f);
        assertTrue(view.isAnimating());
    }
}

package com.ralvivia.frejaeid.customviews.keyboard;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PIN keyboard built without its embedded PIN field, as the set-PIN screen builds it. */
@RunWith(RobolectricTestRunner.class)
public class PinKeyboardControllerTest {

    @Test
    public void resettingInputWithoutAnEmbeddedFieldDoesNotCrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinKeyboardController controller = new PinKeyboardController(activity, new FrejaEidKeyboardView(activity, null), false);
        controller.resetInput();
    }
}

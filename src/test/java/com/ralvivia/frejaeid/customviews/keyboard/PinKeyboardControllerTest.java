package com.ralvivia.frejaeid.customviews.keyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PIN keyboard built without its embedded PIN field, as the set-PIN screen builds it. */
@RunWith(RobolectricTestRunner.class)
public class PinKeyboardControllerTest {

    @Test
    public void resettingAndShowingWithoutAnEmbeddedFieldDoNotCrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrejaEidKeyboardView keyboard = new FrejaEidKeyboardView(activity, null);
        PinKeyboardController controller = new PinKeyboardController(activity, keyboard, false);
        controller.resetInput();
        controller.show();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }
}

package com.ralvivia.frejaeid.customviews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A PIN field keeps the digits typed into it, up to one less than its capacity of 8. */
@RunWith(RobolectricTestRunner.class)
public class FeidPinEditTextTest {

    private FeidPinEditText type(int... digits) {
        // Built in code with no attributes, so the field has its default capacity.
        FeidPinEditText field = new FeidPinEditText(RuntimeEnvironment.getApplication(), null);
        for (int digit : digits) field.appendDigit(digit);
        return field;
    }

    @Test
    public void typedDigitsComeBackAndTheEighthIsRefused() {
        // Eight digits are typed into a field that holds seven, so the last one must be refused.
        FeidPinEditText field = type(1, 2, 3, 4, 5, 6, 7, 8);

        // Digits come back as their numeric byte values, not as characters.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7}, field.getBytesCopy());
        assertTrue(field.matchesPin(type(1, 2, 3, 4, 5, 6, 7)));
        assertFalse(field.matchesPin(type(1, 2, 3, 4, 5, 6, 9)));
        // A shorter PIN whose digits match the start of the longer one still does not match.
        assertFalse(field.matchesPin(type(1, 2, 3)));
    }
}

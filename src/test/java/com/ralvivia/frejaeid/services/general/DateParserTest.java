package com.ralvivia.frejaeid.services.general;

import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The expiry-date rule of the enter-data screens: a document must stay valid more than two weeks. */
@RunWith(RobolectricTestRunner.class)
public class DateParserTest {

    @Test
    public void expiryMustLieBeyondTwoWeeks() {
        DateParser parser = FeidApplication.getInstance().getDateParser();
        assertTrue(parser.isBeyondTwoWeeks(daysAhead(15)));
        assertFalse(parser.isBeyondTwoWeeks(daysAhead(13)));
        assertFalse(parser.isBeyondTwoWeeks(daysAhead(-1)));
    }

    private static Calendar daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }
}

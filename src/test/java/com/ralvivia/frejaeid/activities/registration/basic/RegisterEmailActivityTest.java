package com.ralvivia.frejaeid.activities.registration.basic;

import android.support.v4.media.session.MediaSessionCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The e-mail rule that RegisterEmailActivity.confirmEmail applies to the trimmed field text before
 * it offers to send (the screen itself cannot start in this build, see the report).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterEmailActivityTest {

    @Test
    public void emailAddressRule() {
        // Plus tags and subdomains in the address are accepted.
        assertTrue(MediaSessionCompat.isValidEmail("anna.svensson@example.se"));
        assertTrue(MediaSessionCompat.isValidEmail("a+b@mail.example.com"));
        assertFalse(MediaSessionCompat.isValidEmail("anna.svensson.example.se"));
        assertFalse(MediaSessionCompat.isValidEmail("anna@"));
        assertFalse(MediaSessionCompat.isValidEmail("anna svensson@example.se"));
        // The rule gets the text untrimmed here, so a leading space fails. The screen trims before
        // it calls the rule.
        assertFalse(MediaSessionCompat.isValidEmail(" anna@example.se"));
        assertFalse(MediaSessionCompat.isValidEmail(""));
        // Null gives false rather than an exception.
        assertFalse(MediaSessionCompat.isValidEmail(null));
    }
}

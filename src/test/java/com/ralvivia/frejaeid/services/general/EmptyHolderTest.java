package com.ralvivia.frejaeid.services.general;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal-number check digit that the Swedish enter-data screen applies to the SSN field. */
public class EmptyHolderTest {

    private final EmptyHolder checksumValidator = new EmptyHolder();

    @Test
    public void personalNumberChecksum() {
        assertTrue(checksumValidator.isChecksumCorrect("811218-9876"));
        assertTrue(checksumValidator.isChecksumCorrect("198112189876"));   // century digits are ignored
        assertFalse(checksumValidator.isChecksumCorrect("811218-9875"));   // wrong check digit
        assertFalse(checksumValidator.isChecksumCorrect("811218-6987"));   // digits swapped
        assertFalse(checksumValidator.isChecksumCorrect("8112189"));       // too short
        assertFalse(checksumValidator.isChecksumCorrect(null));
    }
}

package com.ralvivia.frejaeid.services.general;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A scanned QR code's JSON token, read through the app's JsonCodec as FeidApplication builds it. */
public class QrCodeParserTest {
    private final QrCodeParser parser = new QrCodeParser(new JsonCodec());

    @Test
    public void tokenWithDataIsValidEvenWithUnknownFields() {
        assertTrue(parser.hasValidToken("{\"data\":{\"code\":\"ABC123\"},\"version\":2}"));
    }

    @Test
    public void tokenWithoutDataOrNotJsonIsRejected() {
        assertFalse(parser.hasValidToken("{\"version\":2}"));
        assertFalse(parser.hasValidToken("{\"data\":null}"));
        assertFalse(parser.hasValidToken("not json {"));
    }
}

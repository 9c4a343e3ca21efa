// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.entities.recognizers.blinkid.mrtd;

import com.microblink.results.date.DateResult;

/** Data read from a machine-readable zone. */
public class MrzResult {
    private DateResult dateOfExpiry;
    private DateResult dateOfBirth;
    private String documentNumber;
    private String holderName;

    /** Date of expiry. */
    public DateResult a() {
        return dateOfExpiry;
    }

    /** Date of birth. */
    public DateResult b() {
        return dateOfBirth;
    }

    /** Document number. */
    public String c() {
        return documentNumber;
    }

    /** Holder's name as read from the zone. */
    public String d() {
        return holderName;
    }
}

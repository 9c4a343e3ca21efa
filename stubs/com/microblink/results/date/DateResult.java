// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.results.date;

/** A date read from a document. */
public class DateResult {
    private final a date;

    public DateResult(a date) {
        this.date = date;
    }

    /** The date. */
    public a a() {
        return date;
    }
}

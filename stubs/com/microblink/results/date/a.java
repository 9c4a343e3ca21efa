// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.results.date;

/** A calendar date. */
public class a {
    private final int day;
    private final int month;
    private final int year;

    public a(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    /** Day of month. */
    public int a() {
        return day;
    }

    /** Month, 1 to 12. */
    public int b() {
        return month;
    }

    /** Year. */
    public int c() {
        return year;
    }
}

package app.core2;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.results.date.a;

import java.util.Calendar;
import java.util.TimeZone;

/** Base of the document scanners: owns a recognizer and turns its result into an {@link AuthorizationRecord}. */
public abstract class DocumentScanner {
    /** Resolution of the face image that recognizers return. */
    private static final int FACE_IMAGE_DPI = 250;

    public abstract Recognizer getRecognizer();

    /** The recognizers to run, as a bundle. */
    public com.microblink.entities.recognizers.b getRecognizerBundle() {
        // A new bundle is built around getRecognizer() on every call.
        return new com.microblink.entities.recognizers.b(getRecognizer());
    }

    /** The scanned document, or null while the recognizer has no valid result. */
    public AuthorizationRecord getResult() {
        // Goes through scanResult and then recognize, so overriding any one of the three changes
        // the result.
        return scanResult();
    }

    public AuthorizationRecord scanResult() {
        return recognize();
    }

    public AuthorizationRecord recognize() {
        // The base class never has a result.
        return null;
    }

    /**
     * All three getters return the same resolution.
     */
    public int getRecognizerConfig() {
        return FACE_IMAGE_DPI;
    }

    public int getRecognizerSetting() {
        return FACE_IMAGE_DPI;
    }

    public int getRecognizerOption() {
        return FACE_IMAGE_DPI;
    }

    /** Midnight UTC of the date, in milliseconds since the epoch. */
    public long toEpochMillis(a date) {
        // UTC keeps the device's time zone from shifting the instant away from midnight.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clears the time fields, so hours, minutes, seconds and milliseconds are zero.
        calendar.clear();
        // Calendar months count from 0, so b() is lowered by one: 1 becomes JANUARY.
        calendar.set(date.c(), date.b() - 1, date.a());
        return calendar.getTimeInMillis();
    }

    /** Same as {@link #toEpochMillis}. */
    public long toEpochTime(a date) {
        return toEpochMillis(date);
    }
}

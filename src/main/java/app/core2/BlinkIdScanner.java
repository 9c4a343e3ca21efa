package app.core2;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

import com.ralvivia.frejaeid.services.general.ImageProcessor;

import app.core.NativeBridge;

/**
 * A {@link BaseScanner} that reads documents with a {@link BlinkIdRecognizer}.
 */
public class BlinkIdScanner extends BaseScanner {

    /** The {@code recognizer} used to read the documents. */
    private final BlinkIdRecognizer recognizer;

    /** The {@link ImageProcessor} used. */
    private final ImageProcessor service;

    /**
     * Creates the scanner and sets up its recognizer.
     *
     * @param imageProcessor the image processor
     */
    public BlinkIdScanner(final ImageProcessor imageProcessor) {
        // A null imageProcessor throws before the recognizer is built.
        Checks.checkParameterNotNull(imageProcessor, NativeBridge.___78(6640));
        service = imageProcessor;
        BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();
        blinkIdRecognizer.r(getScanOption());
        blinkIdRecognizer.s(true);
        recognizer = blinkIdRecognizer;
    }

    @Override
    public AuthorizationRecord scanDocument() {
        AuthorizationRecord authorizationRecord;
        BlinkIdRecognizer.Result result = recognizer.f();
        Checks.checkExpressionNotNull(result, NativeBridge.___78(6641));
        // A result that is not Valid gives null, so callers must handle a null record.
        if (result.k() != Recognizer.Result.a.Valid) {
            authorizationRecord = null;
        } else {
            DateResult dateResult = result.m();
            // The same check message is used for both reads of this date result.
            String dateCheckMessage = NativeBridge.___78(6642);
            Checks.checkExpressionNotNull(dateResult, dateCheckMessage);
            com.microblink.results.date.a primaryDate = dateResult.a();
            String rawValue = result.p();
            Checks.checkExpressionNotNull(rawValue, NativeBridge.___78(6643));
            String patternText = NativeBridge.___78(6644);
            // The pattern replacement runs first, and the prefix is added to its output.
            String prefixedValue = formatYearPrefix(new TextPattern(patternText).replace(rawValue, NativeBridge.___78(6645)), primaryDate);
            dateResult = result.n();
            Checks.checkExpressionNotNull(dateResult, NativeBridge.___78(6646));
            long secondaryMillis = toEpochMillis(dateResult.a());
            // Read and checked again rather than reused from the earlier read.
            dateResult = result.m();
            Checks.checkExpressionNotNull(dateResult, dateCheckMessage);
            long primaryMillis = toEpochMillis(dateResult.a());
            String sanitized = sanitize(result.o());
            Image image = result.q();
            ImageProcessor imageProcessor = service;
            Checks.checkNotNull(image);
            // The compressed bytes must be non-null, or the check below throws.
            byte[] imageBytes = imageProcessor.compressToSize(image.b(), 100);
            Checks.checkExpressionNotNull(imageBytes, NativeBridge.___78(6647));
            // primaryMillis comes before secondaryMillis, although it is computed after it.
            authorizationRecord = new AuthorizationRecord(prefixedValue, primaryMillis, secondaryMillis, sanitized, imageBytes);
        }
        return authorizationRecord;
    }

    @Override
    public Recognizer createRecognizer() {
        // Returns the one recognizer built in the constructor, not a new one per call.
        return getRecognizer();
    }

    /**
     * Prefixes the given string with the first two characters of the date value.
     *
     * @param string the string
     * @param date   the date
     * @return the prefixed string
     */
    public final String formatYearPrefix(final String string, final com.microblink.results.date.a date) {
        String prefix;
        Checks.checkParameterNotNull(string, NativeBridge.___78(6648));
        Checks.checkNotNull(date);
        String dateValue = String.valueOf(date.c());
        if (dateValue != null) {
            // The date text must have at least two characters, or substring throws
            // StringIndexOutOfBoundsException.
            prefix = dateValue.substring(0, 2);
            Checks.checkExpressionNotNull(prefix, NativeBridge.___78(6649));
        } else {
            throw new NullPointerException(NativeBridge.___78(6650));
        }
        String prefixText = String.valueOf(prefix);
        String suffixText = String.valueOf(string);
        // If date.c() prints as 1985 and string is "0412", the result is "190412". An empty string
        // gives only the two-character prefix.
        return suffixText.length() != 0 ? prefixText.concat(suffixText) : new String(prefixText);
    }

    /**
     * Sanitizes the given string; a {@code null} string gives a default value.
     *
     * @param string the string
     * @return the sanitized string
     */
    public final String sanitize(final String string) {
        // A null string gives a fixed default text instead of throwing.
        String sanitized = string != null ? StringUtils2.replace(string, NativeBridge.___78(6651), NativeBridge.___78(6652), false, 4, (Object)null) : NativeBridge.___78(6653);
        return sanitized;
    }

    /**
     * Gets the {@code recognizer}.
     *
     * @return the {@code recognizer}.
     */
    public BlinkIdRecognizer getRecognizer() {
        return recognizer;
    }
}

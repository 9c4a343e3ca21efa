/*
 * Wraps a passport recognizer for DocumentScanner and turns a valid scan into an
 * AuthorizationRecord. The record holds the subject identifier, the birth and expiry dates
 * converted by toEpochTime, and the document image compressed by the supplied ImageProcessor. The
 * constructor configures the recognizer with getRecognizerConfig before any scan, and scanResult
 * reads whatever result the recognizer holds at call time.
 */
package app.core2;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.ImageProcessor;

public final class PassportScanner extends DocumentScanner {
    private final PassportRecognizer recognizer;
    private final ImageProcessor service;

    @Override
    public Recognizer getRecognizer() {
        return this.recognizer;
    }

    @Override
    public AuthorizationRecord scanResult() {
        PassportRecognizer.Result mrzRecognition = this.recognizer.f();
        NullChecks.checkValue(mrzRecognition, NativeBridge.getString(30300));
        // Any state other than Valid yields null, so callers get no record rather than partial
        // data.
        if (mrzRecognition.k() != Recognizer.Result.a.Valid) {
            return null;
        }
        MrzResult result = mrzRecognition.n();
        NullChecks.checkValue(result, NativeBridge.getString(30301));
        DateResult mrzBirthDate = result.b();
        NullChecks.checkValue(mrzBirthDate, NativeBridge.getString(30302));
        long epochSecondsBirthdate = toEpochTime(mrzBirthDate.a());

        // The MRZ result is fetched again before each group of fields rather than reused from the
        // first fetch.
        result = mrzRecognition.n();
        NullChecks.checkValue(result, NativeBridge.getString(30301));
        String subjectIdentifier = result.c();
        NullChecks.checkValue(subjectIdentifier, NativeBridge.getString(30303));

        Image image = mrzRecognition.m();
        NullChecks.checkNotNull(image);

        // The value 100 is passed to compressToSize as is; the compressed bytes, not the raw
        // image, end up in the record.
        byte[] imageBytes = this.service.compressToSize(image.b(), 100);

        result = mrzRecognition.n();
        NullChecks.checkValue(result, NativeBridge.getString(30301));
        DateResult mrzExpDate = result.a();
        NullChecks.checkValue(mrzExpDate, NativeBridge.getString(30304));
        long epochSecondsExpDate = toEpochTime(mrzExpDate.a());
        NullChecks.checkValue(imageBytes, NativeBridge.getString(30305));

        return new AuthorizationRecord(
                subjectIdentifier,
                epochSecondsBirthdate,
                epochSecondsExpDate,
                imageBytes
        );
    }

    public PassportScanner(ImageProcessor m) {
        super();
        NullChecks.checkParameter(m, NativeBridge.getString(30299));
        this.service = m;
        PassportRecognizer recognizer = new PassportRecognizer();
        recognizer.q(getRecognizerConfig());
        recognizer.r(true);
        this.recognizer = recognizer;
    }
}

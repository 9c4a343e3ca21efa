/*
 * Reads a passport with a PassportRecognizer and turns a valid recognition result into an
 * AuthorizationRecord. The constructor builds and configures the recognizer once. getRecognizer
 * exposes that object and scanResult reads back its f() result, so both work on the same
 * recognizer. scanResult collects a name, two dates converted by toEpochTime, a further MrzResult
 * value and a compressed image, and passes them to AuthorizationRecord.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.image.Image;
import com.microblink.results.date.DateResult;

import com.ralvivia.frejaeid.services.general.ImageProcessor;

import app.core.NativeBridge;
import kotlin.text.StringsKt;

public final class PassportScanner3 extends DocumentScanner {
    private final ImageProcessor encoder;
    private final int maxNameLength;
    private final PassportRecognizer recognizer;

    @Override
    public Recognizer getRecognizer() {
        return this.recognizer;
    }

    public PassportScanner3(ImageProcessor imageProcessor) {
        super();
        Intrinsics.checkNotNullParameter(imageProcessor, NativeBridge.getString(16143));
        this.encoder = imageProcessor;
        // Fixed at 12 here; scanResult cuts longer names to this length.
        this.maxNameLength = 12;
        PassportRecognizer passportRecognizer = new PassportRecognizer();
        // q and r are applied before the field is set, so getRecognizer never returns an
        // unconfigured recognizer.
        passportRecognizer.q(getRecognizerOption());
        passportRecognizer.r(true);
        this.recognizer = passportRecognizer;
    }

    @Override
    public AuthorizationRecord scanResult() {
        PassportRecognizer.Result result = this.recognizer.f();
        Intrinsics.checkNotNullExpressionValue(result, NativeBridge.getString(16144));
        // Any k() value other than Valid gives null, so callers must handle a null record.
        if (result.k() != Recognizer.Result.a.Valid) {
            return null;
        }
        MrzResult mrzResult = result.n();
        Intrinsics.checkNotNullExpressionValue(mrzResult, NativeBridge.getString(16145));
        // The name is d() passed with a fallback string through defaultIfNull, then one string
        // replaced by another with ignoreCase false, then trimmed: a 15-character result keeps its
        // first 12 characters.
        String rawName = MediaSessionCompat.defaultIfNull(mrzResult.d(), NativeBridge.getString(16146));
        Intrinsics.checkNotNullExpressionValue(rawName, NativeBridge.getString(16147));
        String name = StringsKt.replace(rawName, NativeBridge.getString(16148), NativeBridge.getString(16149), false);
        if (name.length() > this.maxNameLength) {
            name = name.substring(0, this.maxNameLength);
            Intrinsics.checkNotNullExpressionValue(name, NativeBridge.getString(16150));
        }
        MrzResult dateMrzResult = result.n();
        Intrinsics.checkNotNullExpressionValue(dateMrzResult, NativeBridge.getString(16145));
        DateResult dateResult = dateMrzResult.b();
        Intrinsics.checkNotNullExpressionValue(dateResult, NativeBridge.getString(16151));
        // b() feeds dateMillis and a() feeds otherDateMillis; both go through toEpochTime.
        long dateMillis = toEpochTime(dateResult.a());
        MrzResult textMrzResult = result.n();
        Intrinsics.checkNotNullExpressionValue(textMrzResult, NativeBridge.getString(16145));
        String mrzText = textMrzResult.c();
        Intrinsics.checkNotNullExpressionValue(mrzText, NativeBridge.getString(16152));
        MrzResult otherDateMrzResult = result.n();
        Intrinsics.checkNotNullExpressionValue(otherDateMrzResult, NativeBridge.getString(16145));
        DateResult otherDateResult = otherDateMrzResult.a();
        Intrinsics.checkNotNullExpressionValue(otherDateResult, NativeBridge.getString(16153));
        long otherDateMillis = toEpochTime(otherDateResult.a());
        Image image = result.m();
        ImageProcessor imageProcessor = this.encoder;
        Intrinsics.checkNotNull(image);
        // The image's b() goes to the encoder's compressToSize with 100 as the second argument.
        byte[] imageBytes = imageProcessor.compressToSize(image.b(), 100);
        Intrinsics.checkNotNullExpressionValue(imageBytes, NativeBridge.getString(16154));
        // The constructor receives otherDateMillis, from a(), before dateMillis, from b();
        // swapping them would switch the two dates.
        return new AuthorizationRecord(name, otherDateMillis, dateMillis, mrzText, imageBytes);
    }
}

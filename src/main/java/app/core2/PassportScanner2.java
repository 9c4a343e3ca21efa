/*
 * Builds a passport recognizer at construction. After recognition, it turns a valid result into an
 * AuthorizationRecord holding the document number, the birth and expiry dates as epoch
 * milliseconds, and compressed image bytes.
 */
package app.core2;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.image.Image;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.ImageProcessor;

public final class PassportScanner2 extends DocumentScanner {

  private final ImageProcessor imageEncoder;
  private final PassportRecognizer recognizer;

  public PassportScanner2(final ImageProcessor imageEncoder) {
    // A missing encoder fails here rather than later inside recognize.
    Checks.checkParameter(imageEncoder, NativeBridge.getString(18389));
    this.imageEncoder = imageEncoder;

    PassportRecognizer recognizer = new PassportRecognizer();
    recognizer.q(getRecognizerSetting());
    recognizer.r(true);
    this.recognizer = recognizer;
  }

  @Override
  public Recognizer getRecognizer() {
    return recognizer;
  }

  @Override
  public AuthorizationRecord recognize() {
    PassportRecognizer.Result result = recognizer.f();
    Checks.checkExpression(result, NativeBridge.getString(18390));

    // Any status but Valid yields null, so callers must handle a null record.
    if (result.k() != Recognizer.Result.a.Valid) {
      return null;
    }

    long birthdate = toEpochMillis(result.n().b().a());
    String number = result.n().c();
    Checks.checkExpression(number, NativeBridge.getString(18393));
    Image image = result.m();
    Checks.checkNotNull(image);
    // The image is compressed through the encoder with a size argument of 100, and the result is
    // checked before the record is built.
    byte[] frontFace = imageEncoder.compressToSize(image.b(), 100);
    long expDate = toEpochMillis(result.n().a().a());
    Checks.checkExpression(frontFace, NativeBridge.getString(18395));
    return new AuthorizationRecord(number, birthdate, expDate, frontFace);
  }
}

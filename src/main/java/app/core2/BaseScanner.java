package app.core2;

import com.microblink.entities.recognizers.Recognizer;

/** A document scanner whose result comes from {@link #scanDocument()}. */
public abstract class BaseScanner extends DocumentScanner {

    public abstract AuthorizationRecord scanDocument();

    public abstract Recognizer createRecognizer();

    @Override
    public AuthorizationRecord recognize() {
        // Recognition is the document scan itself.
        return scanDocument();
    }

    public int getScanOption() {
        // Reports the recognizer option under the scanner's name.
        return getRecognizerOption();
    }
}

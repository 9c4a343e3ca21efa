package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

/** Picks the document scanner for a document type: the passport reader for passports, BlinkID otherwise. */
public class RecognizerBundleFactory {

    public DocumentScanner create(DocumentSpec documentType) {
        com.ralvivia.frejaeid.services.general.ImageProcessor images = FeidApplication.getInstance().getImageProcessor();
        // Only PASSPORT gets the passport scanner; any other value, null included, gets the second
        // one. Each call builds a new scanner.
        if (documentType == DocumentSpec.PASSPORT) {
            return new PassportScanner(images);
        }
        return new BlinkIdScanner(images);
    }
}

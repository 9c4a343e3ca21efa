package app.core2;

import android.content.Context;

/** Hears the app's start and each recognition, for licence usage reporting. */
public interface LicenseCallback {
    void onAppStart(Context context);

    /**
     * Called for each recognition, with the context and its recognizer bundle.
     */
    void onRecognition(Context context, com.microblink.entities.recognizers.b bundle);
}

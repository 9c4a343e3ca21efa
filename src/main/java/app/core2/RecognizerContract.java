package app.core2;

import android.app.Activity;

/** What a scanning screen calls on the recognizer part that drives it. */
public interface RecognizerContract {
    void attach(ActivityHost host, Activity activity);

    void bindHost(ActivityHost host);

    void pauseRecognition();

    void resumeRecognition();
}

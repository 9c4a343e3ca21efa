package app.core2;

import android.content.res.Configuration;
import android.os.Bundle;

/** The activity lifecycle calls that an {@link ActivityHost} hands on to its recognizer. */
public interface RecognizerLifecycleCallback {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration newConfig);
}

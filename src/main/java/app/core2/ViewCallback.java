/*
 * Callback interface with one method, onAttached, which receives a View.
 */
package app.core2;

import android.view.View;

public interface ViewCallback {
    void onAttached(View view);
}

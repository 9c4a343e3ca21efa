/*
 * A ViewListener whose attach and detach callbacks do nothing, for places that need a listener but
 * no reaction.
 */
package app.core2;

import android.view.View;

public class NoOpViewListener implements ViewListener {
    @Override
    public void onAttached(View view) {
    }

    @Override
    public void onDetached(View view) {
    }
}

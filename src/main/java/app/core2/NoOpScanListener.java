/*
 * Implements LicenseCallback with both callbacks left empty, so recognition and app-start events
 * passed to it do nothing.
 */
package app.core2;

import android.content.Context;

public final class NoOpScanListener implements LicenseCallback {

    public NoOpScanListener() {
    }

    @Override
    public final void onRecognition( final Context context, final com.microblink.entities.recognizers.b recognizer ) {

    }

    @Override
    public final void onAppStart( final Context context ) {

    }
}

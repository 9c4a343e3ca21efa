package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.content.Intent;

import app.core2.ScreenRoute;

/** Builds the intent that opens a screen of the app. */
public class IntentFactory {
    private final Context context;

    public IntentFactory(Context context) {
        this.context = context;
    }

    public Intent createIntent(ScreenRoute route) {
        // Built on the constructor's context; a non-activity context needs FLAG_ACTIVITY_NEW_TASK
        // to start the screen.
        return new Intent(context, route.getCurrentClass());
    }

    /**
     * Kept per instance only, so a new factory starts with null.
     */
    private String protocolVersion;

    /** Keeps the protocol version the server accepted. */
    public void setVariant(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getVariant() {
        return protocolVersion;
    }
}

package com.ralvivia.frejaeid.activities;

import kotlin.jvm.functions.Function0;

/**
 * Adapts the profile callback's refresh to a no-argument function; invoke always returns null.
 */
public final class ProfileRefreshAction implements Function0 {
    public final ProfileActivity.AuthCallback handler;

    public ProfileRefreshAction(ProfileActivity.AuthCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        handler.refresh();
        return null;
    }
}

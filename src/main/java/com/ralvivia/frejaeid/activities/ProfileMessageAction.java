package com.ralvivia.frejaeid.activities;

import common.Function2;

/**
 * Adapts showMessage to a two-argument function; invoke returns null.
 */
public final class ProfileMessageAction implements Function2 {
    public final ProfileActivity.AuthCallback handler;

    public ProfileMessageAction(ProfileActivity.AuthCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Casts throw ClassCastException unless first is an Integer and second a CharSequence.
        this.handler.showMessage((Integer) first, (CharSequence) second);
        return null;
    }
}

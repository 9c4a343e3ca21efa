/*
 * Adapts a two-argument Kotlin function to the handler's onCancelled, casting the first argument
 * to Integer and the second to CharSequence.
 */
package com.ralvivia.frejaeid.activities;

import kotlin.jvm.functions.Function2;

public final class ProfileMessageAction implements Function2 {
    public final ProfileActivity.PinVerificationCallback handler;

    public ProfileMessageAction(ProfileActivity.PinVerificationCallback handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments of any other type fail here with ClassCastException.
        this.handler.onCancelled((Integer) first, (CharSequence) second);
        return null;
    }
}

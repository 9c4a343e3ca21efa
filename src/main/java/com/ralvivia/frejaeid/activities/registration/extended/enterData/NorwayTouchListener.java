/*
 * Touch handler for the Norwegian enter-data screen: it hides the keyboard and moves focus to the
 * touched view.
 */
package com.ralvivia.frejaeid.activities.registration.extended.enterData;

import android.view.MotionEvent;
import android.view.View;

import app.core.NativeBridge;

import app.core2.Checks;

public final class NorwayTouchListener implements View.OnTouchListener {
    public final EnterDataNorwayActivity activity;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        Checks.checkNotNullParameter(v, NativeBridge.decode(21759));
        this.activity.hideKeyboard();
        v.requestFocus();
        return this.activity.getCurrentFocus() != null;
    }

    public NorwayTouchListener(EnterDataNorwayActivity activity) {
        this.activity = activity;
    }
}

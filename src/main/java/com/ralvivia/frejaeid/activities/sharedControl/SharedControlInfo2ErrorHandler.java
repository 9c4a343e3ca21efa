/*
 * Two-argument function for SharedControlInfo2Activity that takes an error code and a message. It
 * requires the message to be non-null, shows the activity's keyboard again and returns Unit.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import app.core.NativeBridge;

import app.core2.Checks;
import app.core2.RankedItem;
import common.TwoArgFunction;
import kotlin.Unit;

public final class SharedControlInfo2ErrorHandler extends RankedItem implements TwoArgFunction<Integer,
    CharSequence, Unit> {

    public final SharedControlInfo2Activity activity;

    @Override
    public final Unit invoke(final Integer errorCode, final CharSequence errorMessage) {
        String message = NativeBridge.resolve(3612);
        Checks.notNullParameter(errorMessage, message);
        SharedControlInfo2Activity.getKeyboard(activity).show();
        return Unit.INSTANCE;
    }

    public SharedControlInfo2ErrorHandler(SharedControlInfo2Activity activity) {
        // The 2 matches the number of parameters of invoke, just as the one-argument response
        // handler passes 1.
        super(2);
        this.activity = activity;
    }
}

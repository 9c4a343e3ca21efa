/*
 * Handles a byte array result for SharedControlInfo2Activity. It requires the bytes to be
 * non-null, stores them on the activity as key bytes and then submits the activity's pending
 * request.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import app.core.NativeBridge;

import app.core2.Checks;
import common.OneArgFunction;
import app.core2.RankedItem;
import kotlin.Unit;

public final class SharedControlInfo2ResponseHandler extends RankedItem implements OneArgFunction<byte[],
    Unit> {

    public final SharedControlInfo2Activity activity;

    @Override
    public final Unit invoke(final byte[] bytes) {
        String message = NativeBridge.resolve(3299);
        Checks.notNullParameter(bytes, message);
        // The bytes are stored before submitPendingRequest runs, so the pending request is
        // submitted only after the key bytes are in place.
        activity.storeKeyBytes(bytes);
        SharedControlInfo2Activity.submitPendingRequest(activity);
        return Unit.INSTANCE;
    }

    public SharedControlInfo2ResponseHandler(SharedControlInfo2Activity activity) {
        super(1);
        this.activity = activity;
    }
}

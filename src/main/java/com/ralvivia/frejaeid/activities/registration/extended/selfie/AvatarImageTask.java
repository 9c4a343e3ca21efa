package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.RankedItem;

/** Base of the confirm screen's background photo task; it knows the screen it works for. */
public abstract class AvatarImageTask extends RankedItem {
    /**
     * Held strongly, so the task keeps the screen reachable for as long as the task is.
     */
    public final ConfirmAvatarPhotoInfoActivity activity;

    protected AvatarImageTask(ConfirmAvatarPhotoInfoActivity activity) {
        super(0);
        this.activity = activity;
    }
}

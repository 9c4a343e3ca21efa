package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import app.core2.Function0;
import app.core2.RankedItem;
import kotlin.Unit;

/**
 * This class handles clicks on the front-end elements of the {@link SelfieActivity}: the back
 * button, the camera mode toggle, and the capture button.
 */
public final class ButtonClickHandler extends RankedItem implements Function0<Unit> {
    /**
     * index0 picks the action in invoke and must be 0, 1 or 2. receiver must be a SelfieActivity.
     */
    public ButtonClickHandler(int index0, Object receiver) {
        super(0);
        this.buttonIndex = index0;
        this.target = receiver;
    }

    public final int buttonIndex;
    public final Object target;


    /**
     * Index 0 goes back to the previous activity, index 1 switches the camera mode through
     * {@link SelfieActivity#onFaceDetectionFailed(SelfieActivity)} and index 2 takes the picture
     * through {@link SelfieActivity#takePicture(SelfieActivity)}.
     */
    @Override
    public final Object invoke() {
        // Each listener created in SelfieActivity.onCreate has a fixed index, so one handler
        // instance always runs the same action.
        switch (buttonIndex) {
            case 0:
                ((SelfieActivity) this.target).onBackPressed();
                return Unit.INSTANCE;
            case 1:
                SelfieActivity.onFaceDetectionFailed((SelfieActivity) this.target);
                return Unit.INSTANCE;
            case 2:
                SelfieActivity.takePicture((SelfieActivity) this.target);
                return Unit.INSTANCE;
        }
        // Any other index throws a NullPointerException.
        throw null;
    }
}

/*
 * When the instructions fade ends, hides the first view with GONE, which also removes it from
 * layout, and shows the second. DocumentSnapshotActivity passes the instruction image first and
 * the template second, so the template takes the instructions' place.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.core.NativeBridge;

import common.AnimationCallbacks;
import app.core2.Checks;

public final class DocumentSnapshotAnimationEndListener extends AnimationCallbacks.Base {
    public final ImageView hiddenView;
    public final ImageView shownView;

    @Override
    public final void onAnimationEnd(Animation animation) {
        Checks.checkParameter(animation, NativeBridge.decodeString(17138));
        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);
    }

    public DocumentSnapshotAnimationEndListener(ImageView imageView, ImageView imageView2) {
        hiddenView = imageView;
        shownView = imageView2;
    }
}

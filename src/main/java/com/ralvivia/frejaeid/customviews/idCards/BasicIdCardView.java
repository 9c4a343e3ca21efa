/*
 * Shows a simple card that switches between an "add document" state with a static image and a
 * "verification pending" state with a playing animation. The constructor inflates the layout and
 * forwards clicks to the inherited listener. setEnabledState then changes the title text, the
 * image-or-animation visibility and the accessibility description together.
 */
package com.ralvivia.frejaeid.customviews.idCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.lottie.BaseLottieAnimationView;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

public class BasicIdCardView extends IdCardView {

    private View container;
    private ImageView image;
    private BaseLottieAnimationView lottieView;
    private TextView title;

    public BasicIdCardView(BaseActivity activity) {
        super(activity);
        container = inflate(activity, R.layout.layout_my_id_basic_card, this);
        // The listener is read at click time, so one set after construction still works; a null
        // listener makes the click do nothing.
        container.setOnClickListener(v -> {
            if(onIdCardClickListener != null) onIdCardClickListener.onIdCardClicked();
        });

        image = (ImageView) findViewById(R.id.my_id_basic_img);
        lottieView = (BaseLottieAnimationView) findViewById(R.id.my_id_basic_lottie);
        title = (TextView) findViewById(R.id.my_id_basic_title);
        this.setContentDescription(NativeBridge.___78(12780));
    }

    @Override
    public void setEnabledState(boolean enableState){
        container.setActivated(enableState);
        title.setText(getContext().getResources().getText(enableState ? R.string.myId_verification_pending : R.string.myId_add_document));
        image.setVisibility(enableState ? GONE : VISIBLE);
        lottieView.setVisibility(enableState ? VISIBLE : GONE);
        // Posting defers playback until the queued visibility change has been handled on the UI
        // thread.
        if(enableState) lottieView.post(() -> lottieView.playFromCurrentFrame());
        setContentDescription(enableState ? NativeBridge.___78(12781) : NativeBridge.___78(12782));
    }
}

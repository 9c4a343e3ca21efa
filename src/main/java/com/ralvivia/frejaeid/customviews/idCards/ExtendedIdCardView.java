/*
 * Shows a card with the user's name and circular avatar, plus a plus icon whose visibility follows
 * the enabled state. The constructor inflates the layout, routes clicks to the inherited listener,
 * gives the background holder a rounded outline and fills in the name and avatar on the UI thread.
 * OrganisationIdCardView reuses RoundedOutlineProvider.
 */
package com.ralvivia.frejaeid.customviews.idCards;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

public class ExtendedIdCardView extends IdCardView {

    private View root;
    private TextView nameView;
    private ImageView avatarView, plusView;
    private BaseActivity activity;
    private RelativeLayout backgroundHolder;

    public ExtendedIdCardView(BaseActivity activity, String name, Bitmap avatar) {
        super(activity);
        this.activity = activity;
        root = inflate(activity, R.layout.layout_my_id_extended_card, this);
        root.setOnClickListener(view -> {
            if(onIdCardClickListener != null) onIdCardClickListener.onIdCardClicked();
        });

        nameView = root.findViewById(R.id.my_id_extended_name);
        avatarView = root.findViewById(R.id.my_id_extended_image);
        plusView = root.findViewById(R.id.my_id_plus_image);
        backgroundHolder = root.findViewById(R.id.my_id_background_holder);
        // The radius 25 goes straight to Outline.setRoundRect, so it is in pixels, not dp.
        backgroundHolder.setOutlineProvider(new RoundedOutlineProvider(25));

        // runOnUiThread runs the block at once when already on the UI thread, and posts it
        // otherwise.
        this.activity.runOnUiThread(() -> {
            nameView.setText(name);
            setAvatarPhotoToImageView(avatar);
        });
        this.setContentDescription(NativeBridge.___78(12747));
    }

    private void setAvatarPhotoToImageView(Bitmap image){
        // The avatar provider turns the bitmap into a circular drawable, which is set as the
        // background rather than as the image content.
        Drawable circularImageFromBitmap = FeidApplication.getInstance().getAvatarProvider().createDrawable(image);
        avatarView.setBackground(circularImageFromBitmap);
    }

    @Override
    public void setCoachmarkId(String id){ backgroundHolder.setTag(id); }

    @Override
    public void setEnabledState(boolean stateEnabled) {
        root.setActivated(stateEnabled);
        plusView.setVisibility(stateEnabled ? VISIBLE : GONE);
        setContentDescription(stateEnabled ? NativeBridge.___78(12748) : NativeBridge.___78(12749));
    }

    static class RoundedOutlineProvider extends ViewOutlineProvider {
        private int cornerRadius;

        public RoundedOutlineProvider(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Width and height are read on each call, so the outline follows the view's current
            // size.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    }
}

/*
 * Provides the shared base for card views: a public click listener that subclasses call from their
 * root views, a default coachmark tag set on the view itself, an abstract enabled-state hook, and
 * logo loading.
 */
package com.ralvivia.frejaeid.customviews.idCards;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ImageLoader;
import com.ralvivia.mobile.frejaeid.R;

public abstract class IdCardView extends LinearLayout {

    private final ImageLoader imageLoader = FeidApplication.getInstance().getImageLoader();
    public OnIdCardClickListener onIdCardClickListener;

    public IdCardView(BaseActivity activity) {
        super(activity);
    }

    /**
     * Because this is private and returns 0, loadLogo always fetches the logo by URL through the
     * image loader.
     */
    private int getStaticLogoResourceId() {
        return 0;
    }

    public void setCoachmarkId(String tag){ this.setTag(tag); };

    public abstract void setEnabledState(boolean enable);

    public void loadLogo(String logoUrl) {
        // The subclass layout must contain rp_logo_image; otherwise the lookup yields null.
        ImageView logoImageView = (ImageView) this.findViewById(R.id.rp_logo_image);
        int resourceId = getStaticLogoResourceId();
        if (resourceId == 0) imageLoader.display(logoImageView, logoUrl);
        else logoImageView.setImageResource(resourceId);
    }

    public void setOnIdCardClickedListener(OnIdCardClickListener onIdCardClickListener) {
        this.onIdCardClickListener = onIdCardClickListener;
    }

    public interface OnIdCardClickListener {
        void onIdCardClicked();
    }
}

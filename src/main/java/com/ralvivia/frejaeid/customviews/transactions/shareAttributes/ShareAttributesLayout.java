/*
 * Hosts a sliding layer that lists the attributes to be shared. The constructor inflates the
 * layout and configures the layer, and setAttributes fills the list, shows the layer and wires
 * analytics. positionLayer places the layer using the parent's measured height and sets its
 * preview distance from the screen height. setLayerOpen, setLayerPreviewing and isLayerVisible
 * pass straight through to the layer. Every method works on views from the inflated layout, so all
 * of them rely on the constructor having run.
 */
package com.ralvivia.frejaeid.customviews.transactions.shareAttributes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;
import com.wunderlist.slidinglayer.SlidingLayer;

import java.util.List;

import app.core2.EventTracker;
import app.core2.ShareAttribute;

public class ShareAttributesLayout extends RelativeLayout {

    private SlidingLayer slidingLayer = null;
    private Context context;
    /**
     * Holds the last preview distance given to the layer; it stays 0 until positionLayer runs.
     */
    private int previewOffset = 0;

    public ShareAttributesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_share_attributes, this);
        this.context = context;
        slidingLayer = (SlidingLayer) findViewById(R.id.share_attributes_sliding_layer);
        slidingLayer.setStickTo(-4);
        // Lets a tap on the layer switch its state, so no drag is needed.
        slidingLayer.setChangeStateOnTap(true);
    }

    /**
     * Rows are appended without clearing the list, so a second call adds a second set of rows.
     * Each call also installs a new interaction listener that replaces the previous one.
     */
    public void setAttributes(List<ShareAttribute> attributes) {
        slidingLayer.setVisibility(VISIBLE);

        final LinearLayout shareAttributesLayout = (LinearLayout) findViewById(R.id.share_attributes_list_layout);
        LinearLayout attributePreviewItem = null;

        for (ShareAttribute shareAttribute : attributes) {
            attributePreviewItem = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.share_attributes_list_item, null);
            // The attribute name also serves as the row's accessibility description.
            attributePreviewItem.setContentDescription(shareAttribute.getName());

            TextView mShareAttributesText = (TextView) attributePreviewItem.findViewById(R.id.share_attributes_item_text);

            mShareAttributesText.setText(shareAttribute.getName());

            shareAttributesLayout.addView(attributePreviewItem);
        }
        final ScrollView shareAttributesScrollView = (ShareAttributesScrollView) findViewById(R.id.share_attributes_scroll_view);
        // Disable scrolling when the whole list already fits in the scroll view
        shareAttributesScrollView.post(new Runnable()
        {
            public void run()
            {
                // This runs after the posted layout pass, so both heights include the new rows; a
                // list exactly as tall as the scroll view also counts as fitting.
                if(shareAttributesScrollView.getHeight() >= shareAttributesLayout.getHeight()) {
                    ((ShareAttributesScrollView) shareAttributesScrollView).setEnableScrolling(false);
                }
            }
        });
        // The tracker comes from the application singleton, not from the caller.
        final EventTracker eventTracker = FeidApplication.getInstance().getEventTracker();

        slidingLayer.setOnInteractListener(new ShareAttributesInteractListener(this, eventTracker));
    }

    public void setLayerOpen(boolean open) {
        slidingLayer.openLayer(open);
    }

    /**
     * Reports visibility only, which setAttributes turns on; it says nothing about whether the
     * layer is open.
     */
    public boolean isLayerVisible() {
        return slidingLayer.getVisibility() == VISIBLE;
    }

    public void setLayerPreviewing(boolean on)
    {
        slidingLayer.openPreview(on);
    }

    public void positionLayer(View parentLayout, int layerHeight) {

        // The parent must already be measured, because an unmeasured view reports height 0 and the
        // top margin would then go negative.
        int topMargin = (parentLayout.getHeight() - (int) getResources().getDimension(R.dimen.grid_1_5x));
        // The cast requires the layer's layout params to be FrameLayout.LayoutParams, otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slidingLayer.getLayoutParams();
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        slidingLayer.setLayoutParams(params);

        // Preview offset is half the screen height minus the given height.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: heightPixels 1920 and layerHeight 400 give 960 - 400 = 560. A layerHeight above
        // half the screen gives a negative offset.
        int preview = (displayMetrics.heightPixels / 2) - layerHeight;
        previewOffset = preview;
        slidingLayer.setPreviewOffsetDistance(preview);
    }

    public int getSlidingLayerPreviewOffset()
    {
        return previewOffset;
    }
}

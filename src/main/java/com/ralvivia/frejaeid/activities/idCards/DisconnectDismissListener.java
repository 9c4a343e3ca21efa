/*
 * Runs after the user closes the "device disconnected" success popup. It hides the disconnect
 * component and sets the scroll view's bottom padding back to one grid_2x unit. This undoes the
 * extra room OrganisationIdPaddingRunnable reserved for the component. Start, top and end padding
 * keep their current values.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvivia.frejaeid.services.general.LayoutHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.InfoPopup;
import app.core2.ViewIds;

public final class DisconnectDismissListener implements InfoPopup.DismissListener {
    public final OrganisationIdActivity activity;

    public DisconnectDismissListener(OrganisationIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        LinearLayout disconnectComponent = (LinearLayout) this.activity.findCachedView(ViewIds.organisationId_disconnect_component);
        disconnectComponent.setVisibility(View.GONE);
        LayoutHelper layoutHelper = OrganisationIdActivity.getLayoutHelper(this.activity);
        View scrollView = (RelativeLayout) this.activity.findCachedView(ViewIds.organisationId_scroll_view_layout);
        // The component's height is not added here, unlike in OrganisationIdPaddingRunnable,
        // because the component has just been set to GONE.
        int bottomPaddingInPx = MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_2x);
        if (layoutHelper == null) {
            throw new NullPointerException();
        }
        scrollView.setPadding(scrollView.getPaddingStart(), scrollView.getPaddingTop(),
                scrollView.getPaddingEnd(), bottomPaddingInPx);
    }
}

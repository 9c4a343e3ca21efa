/*
 * Posted to the disconnect component from onCreate, so it runs after layout, when the component's
 * measured height is known. It sets the scroll view's bottom padding to that height plus one
 * grid_2x unit, leaving room for the component below the content. DisconnectDismissListener later
 * puts the padding back to grid_2x alone.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvivia.frejaeid.services.general.LayoutHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core2.ViewIds;

public final class OrganisationIdPaddingRunnable implements Runnable {
    public final OrganisationIdActivity activity;

    public OrganisationIdPaddingRunnable(OrganisationIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LayoutHelper layoutHelper = OrganisationIdActivity.getLayoutHelper(this.activity);
        View scrollView = (RelativeLayout) this.activity.findCachedView(ViewIds.organisationId_scroll_view_layout);
        LinearLayout disconnectComponent = (LinearLayout) this.activity.findCachedView(ViewIds.organisationId_disconnect_component);
        // A view reports zero measured height until it has been measured, which is why this value
        // is read from a posted runnable rather than directly in onCreate.
        int measuredHeight = disconnectComponent.getMeasuredHeight();
        int bottomPadding = measuredHeight + MediaSessionCompat.getDimensionPixelSize(R.dimen.grid_2x);
        if (layoutHelper == null) {
            throw new NullPointerException();
        }
        scrollView.setPadding(scrollView.getPaddingStart(), scrollView.getPaddingTop(),
                scrollView.getPaddingEnd(), bottomPadding);
    }
}

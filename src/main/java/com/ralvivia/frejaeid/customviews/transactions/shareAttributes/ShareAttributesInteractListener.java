/*
 * Forwards the sliding layer's state callbacks to analytics through the tracker given at
 * construction. onClose tracks SHARE_ATTRIBUTES_OPENED, onOpened tracks SHARE_ATTRIBUTES_CLOSED
 * and onPreviewShowed tracks the preview event. The other three callbacks do nothing.
 */
package com.ralvivia.frejaeid.customviews.transactions.shareAttributes;

import com.wunderlist.slidinglayer.SlidingLayer;

import app.core2.AnalyticsEvent;
import app.core2.EventTracker;

public class ShareAttributesInteractListener implements SlidingLayer.OnInteractListener
{
    /**
     * The callbacks call track on it with no null check, so a null tracker fails on the first
     * tracked transition.
     */
    public final EventTracker eventTracker;

    public ShareAttributesInteractListener(final ShareAttributesLayout attributesView, final EventTracker eventTracker)
    {
        this.eventTracker = eventTracker;
    }

    @Override
    public void onOpen()
    {
    }

    @Override
    public void onShowPreview()
    {
    }

    @Override
    public void onClose()
    {

        eventTracker.track(AnalyticsEvent.SHARE_ATTRIBUTES_OPENED);
    }

    @Override
    public void onOpened()
    {
        eventTracker.track(AnalyticsEvent.SHARE_ATTRIBUTES_CLOSED);
    }

    @Override
    public void onPreviewShowed()
    {
        eventTracker.track(AnalyticsEvent.SHARE_ATTRIBUTES_PREVIEW_SHOWED);
    }

    @Override
    public void onClosed()
    {
    }
}

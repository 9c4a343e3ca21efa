package com.ralvivia.frejaeid.customviews.transactions.shareAttributes;

import com.wunderlist.slidinglayer.SlidingLayer;

import app.core2.AnalyticsEvent;
import app.core2.EventTracker;

/**
 * Maps sliding layer state callbacks to analytics events; the callbacks without a body send
 * nothing.
 */
public class ShareAttributesInteractListener implements SlidingLayer.OnInteractListener
{
    public final EventTracker eventTracker;

    /**
     * The layout argument is accepted but not kept.
     */
    public ShareAttributesInteractListener(final ShareAttributesLayout attributesView, final EventTracker eventTracker)
    {
        this.eventTracker = eventTracker;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void b()
    {
    }

    @Override
    public void c()
    {

        eventTracker.track(AnalyticsEvent.SHARE_ATTRIBUTES_OPENED);
    }

    @Override
    public void d()
    {
        eventTracker.track(AnalyticsEvent.SHARE_ATTRIBUTES_CLOSED);
    }

    @Override
    public void e()
    {
        eventTracker.track(AnalyticsEvent.SHARE_ATTRIBUTES_PREVIEW_SHOWED);
    }

    @Override
    public void f()
    {
    }
}

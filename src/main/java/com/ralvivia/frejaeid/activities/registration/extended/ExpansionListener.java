/*
 * Turns expand and collapse events of the add-document info sections into analytics events. Three
 * shared static instances, with indexes 0 to 2, serve the why, benefits and how-to-add sections.
 * invoke switches on the index to pick the matching pair of collapsed and expanded events. The
 * progress value is read but does not change what is logged, and a state other than COLLAPSED or
 * EXPANDED logs nothing before returning Unit.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import com.ralvivia.frejaeid.customviews.expandableComponent.ExpandableLayout;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AnalyticsEvent;
import support.BinaryFunction;
import app.core2.RankedItem;
import kotlin.Unit;

/**
 * Analytics listener for expandable views collapse/expand events
 */
public final class ExpansionListener extends RankedItem implements BinaryFunction<Float, ExpandableLayout.State, Unit> {

    public static final ExpansionListener whyFrejaeidListener = new ExpansionListener(0);
    public static final ExpansionListener benefitsListener = new ExpansionListener(1);
    public static final ExpansionListener howToAddListener = new ExpansionListener(2);

    /**
     * Set by the constructor. Only 0, 1 and 2 have cases in invoke; any other index reaches the
     * final throw null, which raises a NullPointerException.
     */
    public final int index;

    public ExpansionListener(int i) {
        super(2);
        index = i;
    }

    @Override
    public Unit invoke(Float progress, ExpandableLayout.State expandState) {
        // For example, benefitsListener has index 1, so an EXPANDED state logs
        // ADD_DOCUMENT_BENEFITS_EXPANDED and a COLLAPSED state logs
        // ADD_DOCUMENT_BENEFITS_COLLAPSED.
        switch (index) {
            case 0:
                progress.floatValue();
                switch (expandState) {
                    case COLLAPSED:
                        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_WHY_FREJAEID_COLLAPSED);
                        break;
                    case EXPANDED:
                        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_WHY_FREJAEID_EXPANDED);
                        break;

                }
                return Unit.INSTANCE;
            case 1:
                progress.floatValue();
                switch (expandState) {
                    case COLLAPSED:
                        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_BENEFITS_COLLAPSED);
                        break;
                    case EXPANDED:
                        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_BENEFITS_EXPANDED);
                        break;

                }
                return Unit.INSTANCE;
            case 2:
                progress.floatValue();
                switch (expandState) {
                    case COLLAPSED:
                        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_HOW_TO_ADD_DOCUMENT_COLLAPSED);
                        break;
                    case EXPANDED:
                        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.ADD_DOCUMENT_HOW_TO_ADD_DOCUMENT_EXPANDED);
                        break;

                }
                return Unit.INSTANCE;
        }
        throw null;
    }
}

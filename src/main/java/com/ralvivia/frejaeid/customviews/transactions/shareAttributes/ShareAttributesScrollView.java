package com.ralvivia.frejaeid.customviews.transactions.shareAttributes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view whose touch handling can be switched off, so a list that fits does not swallow drags
 * meant for the sliding layer.
 */
public class ShareAttributesScrollView extends ScrollView {
    private boolean scrollingEnabled = true;

    public ShareAttributesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Don't do anything with intercepted touch events if
        // we are never allowed to scroll
        if(scrollingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false lets touch events pass on to the parent instead of being consumed here.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Don't do anything with touch events if
        // we are never allowed to scroll
        if(scrollingEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setEnableScrolling(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}

/*
 * A ScrollView that reports whether its content's end has been reached: on every scroll change
 * through ScrollEndListener, and once after the next layout through an InitialEndReachedListener.
 * Both checks use the first child, so the view must hold content before they run.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class FeidScrollView extends ScrollView {

    //scroll end detected listener
    private ScrollEndListener scrollListener = null;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The end is reached when child bottom minus view height minus scroll offset is
            // exactly 0. For example, a bottom of 1500, a height of 1000 and a scroll of 500 give
            // true, while a scroll of 499 gives false.
            boolean scrollEnd = this.getChildAt(0).getBottom() - this.getHeight() - this.getScrollY() == 0;
            scrollListener.onScrollEndChanged(scrollEnd);
        }
    }

    public FeidScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitiallyEndReachedAction(InitialEndReachedListener action) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // True when the whole child fits inside the view's measured height, meaning there
                // is nothing to scroll.
                boolean reachedEnd = FeidScrollView.this.getMeasuredHeight() >=
                        FeidScrollView.this.getChildAt(0).getHeight();
                action.onEndReached(reachedEnd);

                // The listener removes itself after its first call, so each registration reports
                // once.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setScrollViewListener(ScrollEndListener listener) {
        scrollListener = listener;
    }

    /**
     * Called on every scroll change with whether the end of the content is reached.
     */
    public interface ScrollEndListener {

        void onScrollEndChanged(boolean isEnd);
    }

    public interface InitialEndReachedListener {

        void onEndReached(boolean reachedEnd);
    }
}

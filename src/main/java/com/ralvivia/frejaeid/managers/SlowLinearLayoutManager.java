/*
 * A vertical LinearLayoutManager whose smooth scrolls move more slowly than the default and stop
 * with the target item at the top. smoothScrollToPosition swaps in a custom scroller, which takes
 * its direction from the manager and sets only the speed and the snap side.
 */
package com.ralvivia.frejaeid.managers;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SlowLinearLayoutManager extends LinearLayoutManager {

    public SlowLinearLayoutManager(Context context) {
        // Orientation 1 is vertical; false means the layout is not reversed.
        super(context, 1, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int pos) {
        RecyclerView.SmoothScroller scroller = new SlowSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(pos);
        startSmoothScroll(scroller);
    }

    private class SlowSmoothScroller extends LinearSmoothScroller {

        public SlowSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int i) {
            return SlowLinearLayoutManager.this.computeScrollVectorForPosition(i);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 400 dpi this gives 0.5 ms, so 1000 px take about 500 ms,
            // eight times slower than the LinearSmoothScroller default of 25 over the density.
            return 200f / displayMetrics.densityDpi;
        }

        @Override
        public int getVerticalSnapPreference() {
            // -1 is SNAP_TO_START, which lines up the target item's top with the top of the list.
            return -1;
        }
    }
}

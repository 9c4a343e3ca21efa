/*
 * Hosts a ViewPager of cards with a row of indicator dots. setViewPagerAdapterAndInitializeSwiper
 * must be called before anything else: it stores the adapter, sizes the layout and padding for one
 * card or several, and for several cards registers a PageChangeListener and restores a saved card
 * position. That listener calls back through the static accessors to move the selected dot, store
 * the current card's name and report the tag as handled. DotIndicator keeps its own list of dots
 * and, above five pages, a mapping from pages to dots.
 */
package com.ralvivia.frejaeid.customviews.idCards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.core2.CardPagerAdapter;
import android.util.Pair;
import app.core2.ViewProvider;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.FocusHighlighter;
import com.ralvivia.frejaeid.services.general.LayoutHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public class IdCardSwiper extends LinearLayout {

    private ViewPager viewPager;
    private CardPagerAdapter adapter;
    private LinearLayout layout;
    private LayoutHelper layoutHelper = FeidApplication.getInstance().getLayoutHelper();
    private DotIndicator dotIndicator;
    private FocusHighlighter settings = FeidApplication.getInstance().getFocusHighlighter();
    private Context context;

    public IdCardSwiper(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.context = context;

        inflate(context, R.layout.layout_id_card_swiper, this);
        viewPager = (ViewPager) findViewById(R.id.idCardSwiper_viewPager);
        layout = (LinearLayout) findViewById(R.id.idCardSwiper_layout);
        LinearLayout dotHolder = (LinearLayout) findViewById(R.id.idCardSwiper_viewPagerDots);
        dotIndicator = new DotIndicator(dotHolder, context);
    }

    public void setViewPagerAdapterAndInitializeSwiper(CardPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(this.adapter);

        dotIndicator.setPageCount(this.adapter.getCount());

        // A single card gets the grid_25_5x height and grid_2x side padding, with no listener or
        // restore. Two or more cards get grid_30x and grid_4x.
        if (this.adapter.getCount() == 1) {
            layoutHelper.setHeightInPixels(layout, context.getResources().getDimensionPixelSize(R.dimen.grid_25_5x));
            layoutHelper.scalePaddingByPixelsStart(viewPager, context.getResources().getDimensionPixelSize(R.dimen.grid_2x));
            layoutHelper.scalePaddingByPixelsEnd(viewPager, context.getResources().getDimensionPixelSize(R.dimen.grid_2x));
        } else {
            layoutHelper.setHeightInPixels(layout, context.getResources().getDimensionPixelSize(R.dimen.grid_30x));
            layoutHelper.scalePaddingByPixelsStart(viewPager, context.getResources().getDimensionPixelSize(R.dimen.grid_4x));
            layoutHelper.scalePaddingByPixelsEnd(viewPager, context.getResources().getDimensionPixelSize(R.dimen.grid_4x));

            viewPager.addOnPageChangeListener(new PageChangeListener(this));

            // If a card name is stored under this key, the pager moves to that card's adapter
            // index. When the second stored value is also present, it is removed first, so the
            // animated jump delayed by 200 ms happens once per stored value; otherwise the jump is
            // immediate and not animated.
            String tagIdCardId = FeidApplication.getInstance().getString(NativeBridge.___78(18276));
            if (tagIdCardId != null) {
                if (FeidApplication.getInstance().getString(NativeBridge.___78(18277)) != null) {
                    FeidApplication.getInstance().remove(NativeBridge.___78(18277));
                    viewPager.postDelayed(() -> viewPager.setCurrentItem(this.adapter.indexOfItem(tagIdCardId), true), 200);
                } else viewPager.setCurrentItem(this.adapter.indexOfItem(tagIdCardId));
            }
        }
    }

    /**
     * Throws NullPointerException if called before an adapter has been set.
     */
    public int getIdCardManagerCount() {
        return adapter.getCount();
    }

    /**
     * The cast is unchecked, so a mismatched T fails with ClassCastException only where the caller
     * uses the result.
     */
    public <T extends ViewProvider> T getMyIdManager() { return (T) adapter.getItem(0); }

    public <T extends IdCardView> T getMyIdCardView() {
        // This always goes through adapter item 0, so it returns the first card's view whichever
        // page is shown.
        return (T) getMyIdManager().getView();
    }

    static class DotIndicator {

        private ArrayList<Pair<Integer, Integer>> dotPositions = null;
        private LinearLayout container;
        private Context context;
        private List<LinearLayout> dots;

        public DotIndicator(LinearLayout container, Context context) {
            this.container = container;
            this.context = context;
            dots = new ArrayList<>();
        }

        /**
         * Rebuilds the dots from scratch, inflating one dot layout per page, up to five. One page
         * hides the row; zero pages leaves it visible but empty.
         */
        public void setPageCount(int newPageCount) {
            container.removeAllViewsInLayout();
            dots.clear();

            if (newPageCount == 1) { //if there is just one page we can hide the dot indicator
                container.setVisibility(View.GONE);
                return;
            } else container.setVisibility(View.VISIBLE);

            // Example with 8 pages: pages 0 and 1 map to dots 0 and 1, pages 6 and 7 map to dots 3
            // and 4, and pages 2 to 5 match no pair, so setSelectedPage falls back to the middle
            // dot 2.
            if (newPageCount > 5) {
                /*
                 *  If page count is greater than 5 then we can't show all of them.
                 *  We use dotPositions-array for that which sets the second element
                 *  in the pair as the position where the different dots should go,
                 *  every other page is shown as the middle dot
                 */
                dotPositions = new ArrayList<>();
                dotPositions.add(new Pair<>(0, 0));         //current page is most left dot
                dotPositions.add(new Pair<>(1, 1));         //current page is second dot from the left
                dotPositions.add(new Pair<>(newPageCount - 2, 3));     //current page is second dot from the right
                dotPositions.add(new Pair<>(newPageCount - 1, 4));     //current page is most right dot
                newPageCount = 5;                                      //overwrite newPageCount to 5 for the loop below
            }

            for (int i = 0; i < newPageCount; i++) {
                LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_pager_dot_list_item, container, false);
                dots.add(layout);
                container.addView(layout);
            }
        }

        /**
         * Selects at most one dot and clears the rest. Without a mapping, the page index is the
         * dot index, so an index past the dot count selects none.
         */
        public void setSelectedPage(int position) {
            int selectedPosition = position;
            if (dotPositions != null) { //if dotPositions == null then every page has its own dot
                selectedPosition = 2;
                for (Pair<Integer, Integer> pair : dotPositions) {
                    if (position == pair.first) {
                        selectedPosition = pair.second;
                        break;
                    }
                }
            }

            for (int i = 0; i < dots.size(); i++) {
                dots.get(i).setSelected(i == selectedPosition);
            }
        }
    }

    /**
     * Stores the name of the card at this position under a fixed key, overwriting the earlier
     * value; PageChangeListener calls it on every scroll callback.
     */
    public static void saveSelectedCardId(IdCardSwiper swiper, int position) {
        String selectedCardId = swiper.adapter.getItem(position).getName();
        FeidApplication.getInstance().putString(NativeBridge.___78(18275), selectedCardId);
    }

    /**
     * These static accessors let PageChangeListener reach the private fields of the swiper it was
     * built for.
     */
    public static DotIndicator getDotIndicator(IdCardSwiper swiper) {
        return swiper.dotIndicator;
    }

    public static FocusHighlighter getSettings(IdCardSwiper swiper) {
        return swiper.settings;
    }
}

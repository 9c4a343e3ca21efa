/*
 * Feeds a ViewPager with one HighlightItemView per news item. A tap logs an analytics event and
 * opens the item's URL in the activity's web view. instantiateItem adds each page and destroyItem
 * removes it. The view itself is the page key, so isViewFromObject compares by identity.
 * getItemPosition always returns -2, PagerAdapter's POSITION_NONE, so every page is recreated
 * after notifyDataSetChanged.
 */
package app.core2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import java.util.List;

public final class HighlightsPagerAdapter extends PagerAdapter {

    private final BaseActivity activity;
    private final List<NewsItem> highlights;

    public HighlightsPagerAdapter(BaseActivity activity, List<NewsItem> highlights) {
        super();
        Checks.checkParameter(activity, NativeBridge.getString(14830));
        Checks.checkParameter(highlights, NativeBridge.getString(14831));
        this.activity = activity;
        // The list is kept by reference, so getCount follows later changes to it once the pager is
        // notified.
        this.highlights = highlights;
    }

    @Override
    public int getCount() {
        return this.highlights.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Checks.checkParameter(view, NativeBridge.getString(14836));
        Checks.checkParameter(object, NativeBridge.getString(14837));
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Checks.checkParameter(container, NativeBridge.getString(14835));
        // item is final so the anonymous click listener can capture it.
        final NewsItem item = this.highlights.get(position);
        HighlightItemView view = new HighlightItemView(this.activity, item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeidApplication feidApp = FeidApplication.getInstance();
                Checks.checkNotNull(feidApp, NativeBridge.getString(9050));
                feidApp.getAnalytics().trackEvent(AnalyticsEvent.EXPLORE_HIGHLIGHT_OPENED, new EventParam<>(ScreenName.HIGHLIGHTS_TITLE, item.getTitle()));
                (getActivity(HighlightsPagerAdapter.this)).openWebView(item.getUrl().toString());
            }
        });
        // addView throws if the child already has a parent, so any existing ViewGroup parent is
        // detached first.
        ViewParent viewParent = view.getParent();
        if (!(viewParent instanceof ViewGroup)) {
            viewParent = null;
        }

        ViewGroup parent = (ViewGroup)viewParent;
        if (parent != null) {
            parent.removeView((View)view);
        }

        if (((View)view).getParent() == null) {
            container.addView((View)view);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Checks.checkParameter(container, NativeBridge.getString(14832));
        Checks.checkParameter(object, NativeBridge.getString(14833));
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        Checks.checkParameter(object, NativeBridge.getString(14834));
        return -2;
    }

    /**
     * Static accessor the anonymous listener uses to reach the private activity field.
     */
    public static final BaseActivity getActivity(HighlightsPagerAdapter adapter) {
        return adapter.activity;
    }
}

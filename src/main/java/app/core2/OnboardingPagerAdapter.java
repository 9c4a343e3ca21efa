package app.core2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages of the onboarding swiper: one prepared view per page. */
public final class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * Held as passed; the same view objects are added again each time a page comes back.
     */
    private final List<View> pages;

    public OnboardingPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity decides.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A view can have only one parent; adding a page that is still attached would throw
        // IllegalStateException.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in pages for the next instantiateItem.
        container.removeView((View) object);
    }
}

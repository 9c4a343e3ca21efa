package com.ralvivia.frejaeid.customviews.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralvivia.mobile.frejaeid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core2.OnboardingPagerAdapter;
import app.core2.ViewIds;

/**
 * ViewPager with a row of page dots that follow the selected page.
 */
public final class OnboardingSwiper extends LinearLayout {

	public interface OnPageSelectedListener {
		void onPageSelected(int previouslySelectedItem, int newSelectedItem);
	}

	/**
	 * Created lazily by findCachedView and keyed by view id.
	 */
	private HashMap viewCache;
	private final OnboardingSwiper.PageDotsIndicator dotsIndicator;
	private OnboardingSwiper.OnPageSelectedListener onPageItemSelected;
	private int currentSelectedItem;


	public OnboardingSwiper(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		inflate(context, R.layout.layout_onboarding_swiper, this);
		View vpComp = findCachedView(ViewIds.viewPager);
		((ViewPager)vpComp).setPadding(10, 0, 10, 0);
		LinearLayout dotListComp = (LinearLayout)findCachedView(ViewIds.viewPagerDots);
		this.dotsIndicator = new OnboardingSwiper.PageDotsIndicator((LinearLayout)dotListComp, context);
	}


	public static final class PageDotsIndicator {
		private final List<LinearLayout> dots;
		private final LinearLayout container;
		private final Context context;

		/**
		 * A single page shows no dots; the container is hidden. Old dots are always cleared first,
		 * so calling this again rebuilds the row.
		 */
		public final void setDotCount(int viewModelPageCount) {
			this.container.removeAllViewsInLayout();
			this.dots.clear();
			if(viewModelPageCount == 1) {
				this.container.setVisibility(GONE);
			} else {
				this.container.setVisibility(VISIBLE);
				int i = 0;

				for(int pageCount = viewModelPageCount; i < pageCount; ++i) {
					// Inflated with attachToRoot false and added by hand, so the list and the
					// container hold the same dots in the same order.
					View dotView = LayoutInflater.from(this.context).inflate(R.layout.layout_view_pager_dot_list_item, this.container, false);

					LinearLayout dotRootView = (LinearLayout)dotView;
					this.dots.add((LinearLayout)dotRootView);
					this.container.addView((View)dotRootView);
				}
			}

		}

		/**
		 * Exactly one dot is selected when index is in range; an index outside the range deselects
		 * all dots.
		 */
		public final void selectDot(int index) {
			int i = 0;

			for(int dotCount = this.dots.size(); i < dotCount; ++i) {
				((LinearLayout)this.dots.get(i)).setSelected(i == index);
			}
		}

		public PageDotsIndicator(LinearLayout container, Context context) {
			super();
			this.container = container;
			this.context = context;
			this.dots = new ArrayList<>();
		}
	}

	/**
	 * The dots and the stored index are updated together so they stay in step.
	 */
	public static final void selectPage(OnboardingSwiper swiper, int index) {
		swiper.dotsIndicator.selectDot(index);
		swiper.currentSelectedItem = index;
	}

	/**
	 * Moves the pager, the dots and the stored index back to page 0.
	 */
	public final void resetToFirstPage() {
		ViewPager viewPagerComp = (ViewPager)this.findCachedView(ViewIds.viewPager);
		viewPagerComp.setCurrentItem(0);
		this.dotsIndicator.selectDot(0);
		this.currentSelectedItem = 0;
	}

	public static final int getSelectedItem(OnboardingSwiper swiper) {
		return swiper.currentSelectedItem;
	}

	/**
	 * A lookup that returns null is cached as null, so it is retried on every call.
	 */
	public View findCachedView(int viewId) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(Integer.valueOf(viewId));
		if(view == null) {
			view = this.findViewById(viewId);
			this.viewCache.put(Integer.valueOf(viewId), view);
		}

		return view;
	}

	public final int getCurrentSelectedItem() {
		return this.currentSelectedItem;
	}

	public final OnboardingSwiper.OnPageSelectedListener getOnPageItemSelected() {
		return this.onPageItemSelected;
	}

	public final void setOnPageItemSelected(OnboardingSwiper.OnPageSelectedListener listener) {
		this.onPageItemSelected = listener;
	}

	public final void setViewPagerAdapterAndInitializeSwiper(OnboardingPagerAdapter viewPagerAdapter) {
		// The dots are built before the adapter is set so they exist when the first page is
		// selected.
		this.dotsIndicator.setDotCount(viewPagerAdapter.getCount());
		View viewpagerComp = this.findCachedView(ViewIds.viewPager);
		((ViewPager)viewpagerComp).setAdapter(viewPagerAdapter);
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {
				// The old index is read before selectPage overwrites it, so the listener receives
				// both values.
				int previouslySelectedItem = OnboardingSwiper.getSelectedItem(OnboardingSwiper.this);
				OnboardingSwiper.selectPage(OnboardingSwiper.this, position);
				OnboardingSwiper.OnPageSelectedListener listener = OnboardingSwiper.this.getOnPageItemSelected();
				if(listener != null) {
					listener.onPageSelected(previouslySelectedItem, position);
				}

			}
		};
		((ViewPager)viewpagerComp).addOnPageChangeListener(pageChangeListener);
		((ViewPager)viewpagerComp).setCurrentItem(this.currentSelectedItem);
	}

}

/*
 * Keeps a swiper's dot indicator and saved card in step with paging, through the swiper's static
 * accessors.
 */
package com.ralvivia.frejaeid.customviews.idCards;

import androidx.viewpager.widget.ViewPager;

import app.core2.HeaderLabel;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final IdCardSwiper swiper;

    public PageChangeListener(IdCardSwiper swiper) {
        this.swiper = swiper;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        IdCardSwiper.getDotIndicator(swiper).setSelectedPage(i);
        IdCardSwiper.saveSelectedCardId(swiper, i);
        IdCardSwiper.getSettings(swiper).onTagHandled(HeaderLabel.TRANSACTION_LIST_MY_ID);
    }

    @Override
    public void onPageSelected(int i) { }

    @Override
    public void onPageScrollStateChanged(int i) { }
}

/*
 * Shows the explore screen: a pager of highlights plus rows of popular and newest services, where
 * each row logs an analytics event and opens its service URL. The constructor takes its config,
 * loader, image loader and config manager from the application singleton, so that singleton must
 * exist when the activity is instantiated. onCreate wires the three navigation tabs and asks the
 * loader for the news response. On error it draws cached content through showHighlights; on
 * success it draws through refreshHighlights and then records the news version in the user
 * profile. Views are looked up through findCachedView, which memoises findViewById results by id.
 */
package com.ralvivia.frejaeid.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.NavigationBar;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ImageLoader;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import common.Callback;
import app.core2.ConfigManager;
import app.core2.EventParam;
import app.core2.AnalyticsEvent;
import app.core2.ScreenName;
import common.ExploreConfig;
import app.core2.HomeContent;
import app.core2.NewService;
import app.core2.AppVersion;
import app.core2.ExploreLoader;
import app.core2.NewsItem;
import app.core2.HighlightsPagerAdapter;
import app.core2.MobileErrorCode;
import common.NullChecks;
import app.core2.RelyingPartyInfo;
import app.core2.UserProfile;
import app.core2.ViewIds;

public final class ExploreActivity extends ToolbarActivity {
    /**
     * All four collaborators are final and fetched once in the constructor; onCreate and the
     * callbacks only read them.
     */
    private final ConfigManager navigator;

    private final ImageLoader imageLoader;

    private final ExploreLoader viewModel;

    private final ExploreConfig exploreConfig;

    private final String tag;

    public ExploreActivity() {
        String simpleName = ExploreActivity.class.getSimpleName();

        NullChecks.checkNotNull(simpleName, NativeBridge.string(1808));

        this.tag = simpleName;

        FeidApplication application = FeidApplication.getInstance();

        NullChecks.checkNotNull(application, NativeBridge.string(1809));

        ExploreConfig config = application.getExploreConfig();

        this.exploreConfig = config;

        FeidApplication application2 = FeidApplication.getInstance();

        NullChecks.checkNotNull(application2, NativeBridge.string(1809));

        ExploreLoader model = application2.getExploreViewModel();

        this.viewModel = model;

        FeidApplication application3 = FeidApplication.getInstance();

        NullChecks.checkNotNull(application3, NativeBridge.string(1809));

        ImageLoader loader = application3.getImageLoader();

        this.imageLoader = loader;

        FeidApplication application4 = FeidApplication.getInstance();

        NullChecks.checkNotNull(application4, NativeBridge.string(1809));

        ConfigManager manager = application4.getConfigManager();

        this.navigator = manager;

    }

    /**
     * This static accessor reads the private field for code that holds an activity reference.
     */
    public static ExploreConfig getExploreConfig(ExploreActivity activity) {
        return activity.exploreConfig;
    }

    public final ExploreConfig getExploreConfig() {

        return this.exploreConfig;

    }

    public final ConfigManager getNavigator() {

        return this.navigator;

    }

    public final ExploreLoader getViewModel() {

        return this.viewModel;

    }

    public final String getTag() {

        return this.tag;

    }

    public final void openRelyingParty(String url) {

        // Both kinds of service row open their links through this method, which hands the URL to
        // the inherited openUrl.
        this.openUrl(url);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, since findCachedView searches this
        // content view. The three tab listeners share one TabBarClickListener class and differ
        // only in the index 0, 1 or 2, matching the scan, home and settings setters.
        setContentView(R.layout.activity_explore);

        ((NavigationBar) this.findCachedView(ViewIds.navigation_profile)).setOnScanTabClickListener(new TabBarClickListener(0, this));

        ((NavigationBar) this.findCachedView(ViewIds.navigation_profile)).setOnHomeTabClickListener(new TabBarClickListener(1, this));

        ((NavigationBar) this.findCachedView(ViewIds.navigation_profile)).setOnSettingsTabClickListener(new TabBarClickListener(2, this));

        // The callback decides how content is drawn. The error path draws whatever explore data
        // the loader already holds, while the success path draws only when a news response is
        // present.
        this.viewModel.loadNewsResponse(new Callback() {

            @Override
            public void onError(MobileErrorCode errorCode) {

                NullChecks.checkParameter(errorCode, NativeBridge.string(28304));

                // the value is not used
                ExploreActivity.this.getTag();

                ((NavigationBar) ExploreActivity.this.findCachedView(ViewIds.navigation_profile)).hideExploreCloudNew();

                // Clearing the response before showHighlights does not change what is drawn,
                // because showHighlights reads only the explore data, not the news response.
                ExploreActivity.this.getViewModel().setNewsResponse((AppVersion) null);

                ExploreActivity.this.showHighlights();

            }

            @Override
            public void onSuccess(String version) {

                NullChecks.checkParameter(version, NativeBridge.string(28305));

                // This call must run before the response is cleared below, because
                // refreshHighlights returns without drawing when getNewsResponse is null.
                ExploreActivity.this.refreshHighlights();

                ((NavigationBar) ExploreActivity.this.findCachedView(ViewIds.navigation_profile)).hideExploreCloudNew();

                // The response is held in a local variable so its version is still available for
                // the analytics event after the loader's reference is cleared.
                AppVersion result = ExploreActivity.this.getViewModel().getNewsResponse();

                if (result != null) {

                    ConfigManager navigator = ExploreActivity.this.getNavigator();

                    NullChecks.checkNotNull(navigator, NativeBridge.string(28306));

                    UserProfile profile = navigator.getUserProfile();

                    String oldVersion = result.getVersion();

                    // The version is written into the profile returned by the navigator and then
                    // saved back through the same navigator.
                    profile.setExploreVersion(oldVersion);

                    ExploreActivity.this.getNavigator().saveUserProfile(profile);

                    // Once the response is cleared, later refreshHighlights calls return early
                    // until the loader receives a new response.
                    ExploreActivity.this.getViewModel().setNewsResponse((AppVersion) null);

                    FeidApplication application = FeidApplication.getInstance();

                    NullChecks.checkNotNull(application, NativeBridge.string(28307));

                    application.getAnalyticsManager().logEvent(AnalyticsEvent.EXPLORE_SCREEN_OPENED,
                            new EventParam<>(ScreenName.EXPLORE_VERSION, result.getVersion()));

                }

            }

        });

    }

    private final void showHighlights() {

        // Nothing is drawn while no cached content exists yet.
        HomeContent exploreContent = this.viewModel.getExploreData();

        if (exploreContent == null) return;

        List<NewsItem> highlights = exploreContent.getHighlights();

        // The pager gets a new adapter on every call, which replaces any earlier one.
        HighlightsPagerAdapter adapter = new HighlightsPagerAdapter(this, highlights);

        View viewPager = this.findCachedView(ViewIds.exploreHighlights_viewPager);

        NullChecks.checkNotNull(viewPager, NativeBridge.string(1810));

        ((ViewPager) viewPager).setAdapter(adapter);

        // Both row lists are appended to their containers, and nothing here removes earlier rows,
        // so each call adds a full set.
        this.addPopularServices(exploreContent.getMostPopularRps());

        this.addNewServices(exploreContent.getNewestRps());

    }

    private final void refreshHighlights() {

        AppVersion result = this.viewModel.getNewsResponse();

        // Unlike showHighlights, this method also requires a pending news response before drawing;
        // both checks return silently.
        if (result == null) return;

        HomeContent exploreContent = this.viewModel.getExploreData();

        if (exploreContent == null) return;

        List<NewsItem> highlights = exploreContent.getHighlights();

        HighlightsPagerAdapter adapter = new HighlightsPagerAdapter(this, highlights);

        View viewPager = this.findCachedView(ViewIds.exploreHighlights_viewPager);

        NullChecks.checkNotNull(viewPager, NativeBridge.string(1811));

        ((ViewPager) viewPager).setAdapter(adapter);

        this.addPopularServices(exploreContent.getMostPopularRps());

        this.addNewServices(exploreContent.getNewestRps());

    }

    private final void addPopularServices(List services) {

        // The list is raw, so each element is cast to RelyingPartyInfo, and an element of any
        // other type throws ClassCastException.
        Iterator iterator = services.iterator();

        while (iterator.hasNext()) {

            Object element = iterator.next();

            RelyingPartyInfo relyingParty = (RelyingPartyInfo) element;

            // With a null parent the inflater returns the unattached layout root and drops its
            // layout_ attributes. addView later gives the root the container's default parameters.
            View containerView = LayoutInflater.from(this).inflate(R.layout.explore_popular_services_item, null);

            if (containerView == null) {

                throw new NullPointerException(NativeBridge.string(1818));

            }

            LinearLayout serviceItem = (LinearLayout) containerView;

            View tvText;

            View ivLogo;

            String url;

            View itemView;

            tvText = serviceItem.findViewById(ViewIds.explore_popular_service_item_text);

            NullChecks.checkNotNull(tvText, NativeBridge.string(1816));

            ((TextView) tvText).setText(relyingParty.getName());

            ivLogo = serviceItem.findViewById(ViewIds.explore_popular_service_item_logo);

            // A null logo URL object throws NullPointerException at toString, before the check
            // below runs.
            url = relyingParty.getLogoUrl().toString();

            NullChecks.checkNotNull(url, NativeBridge.string(1817));

            itemView = serviceItem;

            // The logo view is cast to FloatingActionButton for the image loader and passed with
            // the placeholder drawable resource.
            this.imageLoader.loadImage((FloatingActionButton) ivLogo, url, R.drawable.explore_rp_logo_placeholder);

            // relyingParty is a fresh local on each iteration, so every row's listener logs and
            // opens its own service.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {

                    FeidApplication application = FeidApplication.getInstance();

                    NullChecks.checkNotNull(application, NativeBridge.string(28368));

                    // The analytics event is logged before the service URL is opened.
                    application.getAnalyticsManager().logEvent(AnalyticsEvent.EXPLORE_POPULAR_SERVICE_OPENED,
                            new EventParam<>(ScreenName.RELYING_PARTY_ID, relyingParty.getRpId()));

                    ExploreActivity.this.openRelyingParty(relyingParty.getServiceUrl().toString());

                }

            });

            ((LinearLayout) this.findCachedView(ViewIds.explore_popular_services_layout)).addView(serviceItem);

        }

    }

    private final void addNewServices(List services) {

        Iterator iterator = services.iterator();

        while (iterator.hasNext()) {

            Object element = iterator.next();

            NewService service = (NewService) element;

            // Unlike popular rows, this item is inflated against the container with attachToRoot
            // false. It therefore gets layout parameters built by that container from its XML
            // attributes, yet is still added explicitly at the end of the loop.
            View containerView = LayoutInflater.from(this).inflate(R.layout.explore_new_services_item, (LinearLayout) this.findCachedView(ViewIds.explore_new_services_layout), false);

            if (containerView == null) {

                throw new NullPointerException(NativeBridge.string(1815));

            }

            // This item layout's root must be a RelativeLayout, and the popular item's root a
            // LinearLayout, or the cast throws ClassCastException.
            RelativeLayout serviceItem = (RelativeLayout) containerView;

            View tvTitle;

            View tvDescription;

            View ivLogo;

            String url;

            View itemView;

            tvTitle = serviceItem.findViewById(ViewIds.explore_new_service_item_title);

            NullChecks.checkNotNull(tvTitle, NativeBridge.string(1812));

            ((TextView) tvTitle).setText(service.getTitle());

            tvDescription = serviceItem.findViewById(ViewIds.explore_new_service_item_description);

            NullChecks.checkNotNull(tvDescription, NativeBridge.string(1813));

            ((TextView) tvDescription).setText(service.getDescription());

            ivLogo = serviceItem.findViewById(ViewIds.explore_new_service_item_logo);

            url = service.getLogoUrl().toString();

            NullChecks.checkNotNull(url, NativeBridge.string(1814));

            itemView = serviceItem;

            // Here the logo is passed as a plain ImageView, with the same placeholder as the
            // popular rows.
            this.imageLoader.loadImage((ImageView) ivLogo, url, R.drawable.explore_rp_logo_placeholder);

            // The listener captures this iteration's service, logs its relying-party id and then
            // opens its URL.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {

                    FeidApplication application = FeidApplication.getInstance();

                    NullChecks.checkNotNull(application, NativeBridge.string(28385));

                    application.getAnalyticsManager().logEvent(AnalyticsEvent.EXPLORE_NEW_SERVICE_OPENED,
                            new EventParam<>(ScreenName.RELYING_PARTY_ID, service.getRelyingPartyId()));

                    ExploreActivity.this.openRelyingParty(service.getUrl().toString());

                }

            });

            ((LinearLayout) this.findCachedView(ViewIds.explore_new_services_layout)).addView(serviceItem);

        }

    }

    private HashMap viewCache;

    public View findCachedView(int id) {

        if (this.viewCache == null) {

            this.viewCache = new HashMap();

        }

        Object view = this.viewCache.get(id);

        if (view == null) {

            view = this.findViewById(id);

            // A null result is stored but reads as a miss, so missing views are searched for again
            // on each call.
            this.viewCache.put(id, view);

        }

        return (View) view;

    }

    @Override
    public ToolbarDropdownFragment createToolbar() {

        // Unlike the about screen, this toolbar is built with no title and no close-on-back
        // setting.
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);

        ToolbarDropdownFragment build = builder.build();

        // The built toolbar is stored in the inherited toolbar field before being returned.
        this.toolbar = build;

        NullChecks.checkNotNull(build, NativeBridge.string(1819));

        return build;

    }
}

/*
 * Bottom navigation bar with four tabs (home, scan, explore, settings), built from a layout and
 * styled attributes that give each tab's label and icon and the initially selected tab. Tab clicks
 * go through a NavigationTabClickListener, which reads the bar's current listener for that tab
 * through the static accessors, so listeners may be set or replaced after construction. An explore
 * "new" badge follows a static flag shared by every instance: updateExploreCloudNew compares the
 * profile's explore id with the id in the settings explore state, and hideExploreCloudNew clears
 * the flag.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.___9;

import java.util.HashMap;

import app.core2.Checks;
import app.core2.ConfigManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import core.ExploreState;
import core.SettingsStore;
import core.StringChecks;
import core.StyleableAttrs;
import app.core2.UserProfile;
import app.core2.ViewIds;

/**
 * Custom navigation bar implementation.
 */
public final class NavigationBar extends LinearLayout {

	/**
	 * Holds the simple class name; it is read through the static getTag(NavigationBar), not
	 * through View's own tag.
	 */
	private final String tag;

	private final ImageView homeIcon;
	private final ImageView scanIcon;
	private final ImageView exploreIcon;

	private final TextView homeLabel;
	private final TextView scanLabel;
	private final TextView exploreLabel;

	/**
	 * Set only by the setOn...TabClickListener methods and may stay null, in which case a click on
	 * that tab does nothing.
	 */
	private View.OnClickListener homeClickListener;
	private View.OnClickListener scanClickListener;
	private View.OnClickListener exploreClickListener;

	private final TextView settingsLabel;

	private final ImageView settingsIcon;

	private View.OnClickListener settingsClickListener;

	private final View homeTab;

	private final View scanTab;

	private final View exploreTab;

	private final View settingsTab;

	/**
	 * Maps view ids (boxed as Integer keys) to views found under this bar; created on first use by
	 * findCachedView.
	 */
	private HashMap viewCache;

	/**
	 * Supplies the explore state whose id marks the explore content already seen.
	 */
	private final SettingsStore settingsStore;

	/**
	 * Supplies the user profile whose explore id is compared with that seen id.
	 */
	private final ConfigManager userStore;

	/**
	 * Static, so the badge state is shared by all instances; a newly built bar shows the badge at
	 * once if the flag is still set.
	 */
	private static boolean exploreCloudNewShown;

	/**
	 * Codes 0 to 3 follow tab order and match both the selected-tab attribute value and the
	 * indices given to NavigationTabClickListener.
	 */
	private enum Tab {

		HOME(0), SCAN(1), EXPLORE(2), SETTINGS(3);

		private int code;

		private Tab(int code) {
			this.code = code;
		}

		public final int getCode() {
			return code;
		}

		public static final Companion companion = new Companion(null);

		public static final class Companion {
			public Companion(DefaultConstructorMarker marker) {
			}

		}

	}

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		Checks.checkParameterNotNull(context, ___9.___78(5480));
		String tag = NavigationBar.class.getSimpleName();
		Checks.checkValueNotNull(tag, ___9.___78(5481));
		this.tag = tag;
		// settingsStore is used further down in this constructor, so the application must supply
		// it before the bar is inflated.
		settingsStore = FeidApplication.getInstance().getSettingsStore();
		userStore = FeidApplication.getInstance().getConfigManager();
		// Inflates the layout into this bar, so the findViewById calls below search its new
		// children.
		inflate(context, R.layout.navigation_bar, this);

		// Indices follow StyleableAttrs.NavigationBar; index 6 holds the selected tab code and
		// defaults to 0, HOME.
		TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.NavigationBar);
		String textHome = array.getString(3);
		String textScan = array.getString(5);
		String textExplore = array.getString(1);
		String textSettings = array.getString(8);
		Drawable imgHome = array.getDrawable(2);
		Drawable imgScan = array.getDrawable(4);
		Drawable imgExplore = array.getDrawable(0);
		Drawable imgSettings = array.getDrawable(7);
		int index = array.getInt(6, Tab.HOME.getCode());
		Tab selectedTab = Tab.HOME;
		// A code with no matching Tab, such as 7, leaves HOME selected.
		for (Tab tab : Tab.values()) {
			if (tab.getCode() == index) {
				selectedTab = tab;
				break;
			}
		}
		// Recycled only after every attribute has been read, since a recycled TypedArray must not
		// be read again.
		array.recycle();

		View homeLabelView = findViewById(R.id.navigation_bar_text_home);
		Checks.checkValueNotNull(homeLabelView, ___9.___78(5483));
		homeLabel = (TextView) homeLabelView;
		homeLabel.setText(textHome);
		View homeIconView = findViewById(R.id.navigation_bar_img_home);
		Checks.checkValueNotNull(homeIconView, ___9.___78(5484));
		homeIcon = (ImageView) homeIconView;
		homeIcon.setImageDrawable(imgHome);
		View scanLabelView = findViewById(R.id.navigation_bar_text_scan);
		Checks.checkValueNotNull(scanLabelView, ___9.___78(5485));
		scanLabel = (TextView) scanLabelView;
		scanLabel.setText(textScan);
		View scanIconView = findViewById(R.id.navigation_bar_img_scan);
		Checks.checkValueNotNull(scanIconView, ___9.___78(5486));
		scanIcon = (ImageView) scanIconView;
		scanIcon.setImageDrawable(imgScan);
		View exploreLabelView = findViewById(R.id.navigation_bar_text_explore);
		Checks.checkValueNotNull(exploreLabelView, ___9.___78(5487));
		exploreLabel = (TextView) exploreLabelView;
		exploreLabel.setText(textExplore);
		View exploreIconView = findViewById(R.id.navigation_bar_img_explore);
		Checks.checkValueNotNull(exploreIconView, ___9.___78(5488));
		exploreIcon = (ImageView) exploreIconView;
		exploreIcon.setImageDrawable(imgExplore);
		// Looked up through the cache so later show and hide calls reuse the same badge view.
		RelativeLayout navigation_bar_explore_cloud_new = (RelativeLayout) findCachedView(
				ViewIds.navigation_bar_explore_cloud_new);
		Checks.checkValueNotNull(navigation_bar_explore_cloud_new, ___9.___78(5489));
		navigation_bar_explore_cloud_new.setVisibility(
				exploreCloudNewShown ? View.VISIBLE : View.GONE);
		// Explore state is loaded only when none is present yet; the listener receives this bar.
		if (settingsStore.getExploreState() == null) {
			settingsStore.loadExploreState(new NavigationBarListener(this));
		}

		View settingsLabelView = findViewById(R.id.navigation_bar_text_settings);
		Checks.checkValueNotNull(settingsLabelView, ___9.___78(5490));
		settingsLabel = (TextView) settingsLabelView;
		settingsLabel.setText(textSettings);
		View settingsIconView = findViewById(R.id.navigation_bar_img_settings);
		Checks.checkValueNotNull(settingsIconView, ___9.___78(5491));
		settingsIcon = (ImageView) settingsIconView;
		settingsIcon.setImageDrawable(imgSettings);

		View tabHomeView = findViewById(R.id.tab_bar_home);
		Checks.checkValueNotNull(tabHomeView, ___9.___78(5492));
		homeTab = tabHomeView;
		// Indices 0 to 3 must match the cases in NavigationTabClickListener.onClick.
		homeTab.setOnClickListener(new NavigationTabClickListener(0, this));
		View tabScanView = findViewById(R.id.tab_bar_scanner);
		Checks.checkValueNotNull(tabScanView, ___9.___78(5493));
		scanTab = tabScanView;
		scanTab.setOnClickListener(new NavigationTabClickListener(1, this));
		View tabExploreView = findViewById(R.id.tab_bar_explore);
		Checks.checkValueNotNull(tabExploreView, ___9.___78(5494));
		exploreTab = tabExploreView;
		exploreTab.setOnClickListener(new NavigationTabClickListener(2, this));
		View tabSettingsView = findViewById(R.id.tab_bar_settings);
		Checks.checkValueNotNull(tabSettingsView, ___9.___78(5495));
		settingsTab = tabSettingsView;
		settingsTab.setOnClickListener(new NavigationTabClickListener(3, this));

		// Each tab's container, label and icon share one flag, and only the tab chosen above gets
		// true.
		boolean selectedTabHome = selectedTab == Tab.HOME;
		boolean selectedTabScan = selectedTab == Tab.SCAN;
		boolean selectedTabExplore = selectedTab == Tab.EXPLORE;
		boolean selectedTabSettings = selectedTab == Tab.SETTINGS;

		homeTab.setSelected(selectedTabHome);
		homeLabel.setSelected(selectedTabHome);
		homeIcon.setSelected(selectedTabHome);
		scanTab.setSelected(selectedTabScan);
		scanLabel.setSelected(selectedTabScan);
		scanIcon.setSelected(selectedTabScan);
		exploreTab.setSelected(selectedTabExplore);
		exploreLabel.setSelected(selectedTabExplore);
		exploreIcon.setSelected(selectedTabExplore);
		settingsTab.setSelected(selectedTabSettings);
		settingsLabel.setSelected(selectedTabSettings);
		settingsIcon.setSelected(selectedTabSettings);
	}

	/**
	 * Static accessors let NavigationTabClickListener read the private listener fields at click
	 * time, so a listener set after construction is still used.
	 */
	public static final View.OnClickListener getExploreListener (NavigationBar bar) {
		return bar.exploreClickListener;
	}

	public static final View.OnClickListener getHomeListener (NavigationBar bar) {
		return bar.homeClickListener;
	}

	public static final View.OnClickListener getScanListener (NavigationBar bar) {
		return bar.scanClickListener;
	}

	public static final View.OnClickListener getSettingsListener (NavigationBar bar) {
		return bar.settingsClickListener;
	}

	public static final String getTag (NavigationBar bar) {
		return bar.tag;
	}

	/**
	 * Searches the hierarchy only on a cache miss. A missing id is stored as null, and since get
	 * then returns null the search repeats on each call; a view replaced after its first lookup
	 * stays cached.
	 */
	public View findCachedView(int viewId) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) viewCache.get(viewId);
		if (view == null) {
			view = this.findViewById(viewId);
			this.viewCache.put(viewId, view);
		}

		return view;
	}

	/** A failed look-up of new explore content hides the "new" badge. */
	public static final void handleError(NavigationBar bar) {
		bar.hideExploreCloudNew();
	}

	/**
	 * Clears the shared flag first, so the badge reads as hidden for every bar, then hides this
	 * bar's badge view with GONE.
	 */
	public final void hideExploreCloudNew() {
		exploreCloudNewShown = false;
		RelativeLayout navigation_bar_explore_cloud_new = (RelativeLayout) findCachedView(
			ViewIds.navigation_bar_explore_cloud_new);
		Checks.checkValueNotNull(navigation_bar_explore_cloud_new, ___9.___78(5496));
		navigation_bar_explore_cloud_new.setVisibility(
				exploreCloudNewShown ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows the badge only when the profile's explore id is non-blank and differs from the seen
	 * id. Example: explore id "b" with stored id "a", or with no state, shows it; stored id "b" or
	 * a blank explore id hides it.
	 */
	public final void updateExploreCloudNew() {
		// Once shown, the badge stays until hideExploreCloudNew clears the flag; later id changes
		// are not rechecked.
		if (exploreCloudNewShown) {
			return;
		}

		ConfigManager userStore = this.userStore;
		Checks.checkValueNotNull(userStore, ___9.___78(5497));
		UserProfile profile = userStore.getUserProfile();
		Checks.checkValueNotNull(profile, ___9.___78(5498));
		String exploreId = profile.getExploreId();
		ExploreState state = this.settingsStore.getExploreState();
		// With no loaded state nothing counts as seen, so seenId is null and any non-blank explore
		// id is new.
		String seenId = state != null ? state.getId() : null;
		Checks.checkValueNotNull(exploreId, ___9.___78(5499));
		if (StringChecks.isBlank(exploreId) || Checks.areEqual(seenId, exploreId)) {
			this.hideExploreCloudNew();
			return;
		}

		// The flag is set before the view update so the visibility test below yields VISIBLE.
		exploreCloudNewShown = true;
		RelativeLayout navigation_bar_explore_cloud_new = (RelativeLayout) this.findCachedView(
				ViewIds.navigation_bar_explore_cloud_new);
		Checks.checkValueNotNull(navigation_bar_explore_cloud_new, ___9.___78(5500));
		navigation_bar_explore_cloud_new.setVisibility(
				exploreCloudNewShown ? View.VISIBLE : View.GONE);
	}

	/**
	 * Setters only store the listener; clicks read it later, so passing null turns off that tab's
	 * action.
	 */
	public final void setOnExploreTabClickListener(View.OnClickListener listener) {
		exploreClickListener = listener;
	}

	public final void setOnHomeTabClickListener(View.OnClickListener listener) {
		homeClickListener = listener;
	}

	public final void setOnScanTabClickListener(View.OnClickListener listener) {
		scanClickListener = listener;
	}

	public final void setOnSettingsTabClickListener(View.OnClickListener listener) {
		settingsClickListener = listener;
	}
}

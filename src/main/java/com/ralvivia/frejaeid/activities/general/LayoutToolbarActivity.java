/*
 * Sets up a base screen whose content comes from a layout id each subclass returns, with a toolbar
 * that shows a logotype taken from the stored profile's account status. onCreate inflates that
 * layout. The inherited onStart later calls createToolbar, then applyToolbarMargin, then shows the
 * toolbar, so the view lookups here run after the layout is in place. Instead of offsetting the
 * whole content, the margin step moves only the title text view down by the toolbar height.
 */
package com.ralvivia.frejaeid.activities.general;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.Checks;
import app.core2.ConfigManager;
import app.core2.UserProfile;
import app.core2.ViewIds;

public abstract class LayoutToolbarActivity extends ToolbarActivity {
    private HashMap viewCache;
    private final ConfigManager accountState;

    public abstract int getLayoutId();

    public LayoutToolbarActivity() {
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkNotNullExpressionValue(application, NativeBridge.decode(14558));
        this.accountState = application.getConfigManager();
    }

    /**
     * Lazily created map from view id to the view found for it. A null result is stored but reads
     * the same as a miss, so an absent id is searched for again on every call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    public void applyToolbarMargin(ViewGroup container) {
        Checks.checkNotNullParameter(container, NativeBridge.decode(14559));
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        TextView titleView = (TextView) findViewCached(ViewIds.titleTextView);
        Checks.checkNotNullExpressionValue(titleView, NativeBridge.decode(14560));
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        // The toolbar height is added to the title's existing top margin rather than assigned, so
        // the offset grows by that height on each call. The cast assumes the title's parent
        // supplies margin layout params.
        if (layoutParams != null) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += toolbarHeight;
            return;
        }
        throw new NullPointerException(NativeBridge.decode(14561));
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder toolbarBuilder = new ToolbarDropdownFragment.Builder(this);
        // The logotype follows the profile's account status. The built fragment is stored in the
        // shared toolbar field as well as returned.
        ConfigManager configManager = this.accountState;
        Checks.checkNotNullExpressionValue(configManager, NativeBridge.decode(14562));
        UserProfile profile = configManager.getConfig();
        Checks.checkNotNullExpressionValue(profile, NativeBridge.decode(14563));
        toolbarBuilder.setLogotype(profile.getAccountStatus());
        toolbarBuilder.setCloseOnBack();
        toolbarBuilder.hideDividers();
        this.toolbar = toolbarBuilder.build();
        ToolbarDropdownFragment toolbarDropdownFragment = this.toolbar;
        Checks.checkNotNullExpressionValue(toolbarDropdownFragment, NativeBridge.decode(14564));
        return toolbarDropdownFragment;
    }
}

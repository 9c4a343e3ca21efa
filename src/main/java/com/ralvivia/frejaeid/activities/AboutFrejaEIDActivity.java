/*
 * Shows the about screen: company information rendered from an HTML resource, a licences button,
 * the app version, the platform release and the device display name. The version and device
 * sources come from the application singleton when the activity object is constructed, so that
 * singleton must already exist then. onCreate sets the layout first and then fills each label
 * through findCachedView, which memoises view lookups by id. createToolbar supplies a titled
 * toolbar that closes on back.
 */
package com.ralvivia.frejaeid.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.DeviceInfo;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.HashMap;

import common.NullChecks;
import app.core2.ViewIds;

public final class AboutFrejaEIDActivity extends ToolbarActivity {

    /**
     * Both sources are captured once in the constructor from the application and are final, so
     * they are not replaced during the activity's life.
     */
    private final DeviceInfo deviceInfo;
    private final BuildChecks versionInfo;

    public AboutFrejaEIDActivity() {
        FeidApplication application = FeidApplication.getInstance();
        NullChecks.checkNotNull(application, NativeBridge.string(30954));
        DeviceInfo deviceInfo = application.getDeviceInfo();
        this.deviceInfo = deviceInfo;
        FeidApplication application2 = FeidApplication.getInstance();
        NullChecks.checkNotNull(application2, NativeBridge.string(30954));
        BuildChecks buildChecks = application2.getBuildChecks();
        this.versionInfo = buildChecks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, because the lookups search this
        // content view.
        setContentView(R.layout.activity_about_frejaeid);

        View findCachedView = findCachedView(ViewIds.label_company_info);
        NullChecks.checkNotNull(findCachedView, NativeBridge.string(30955));

        String abouthtml = MediaSessionCompat.getString(R.string.about_freja_eid_company_info);

        // Html.fromHtml turns the markup in the string resource into styled text, so tags in the
        // resource appear as formatting rather than as raw characters.
        Spanned label_text = Html.fromHtml(abouthtml);

        ((TextView) findCachedView).setText(label_text);

        Button btnOpenLic = (Button) findCachedView(ViewIds.aboutFrejaEid_btn_licences);

        // The listener opens the licences link, read from a string resource, through the inherited
        // openWebView.
        btnOpenLic.setOnClickListener(new View.OnClickListener() {

            @Override

            public final void onClick(View v) {
                openWebView(getString(R.string.externalLink_licences_android));
            }
        });

        View findCachedView2 = findCachedView(ViewIds.aboutFrejaEid_label_appVersion);
        NullChecks.checkNotNull(findCachedView2, NativeBridge.string(30956));

        String version = versionInfo.getVersion();

        ((TextView) findCachedView2).setText(version);

        // This label shows Build.VERSION.RELEASE, the platform's user-visible release string,
        // rather than a value read from deviceInfo.
        View findCachedView3 = findCachedView(ViewIds.aboutFrejaEid_label_osVersion);
        NullChecks.checkNotNull(findCachedView3, NativeBridge.string(30957));

        DeviceInfo deviceInfo = this.deviceInfo;
        NullChecks.checkNotNull(deviceInfo, NativeBridge.string(30958));

        ((TextView) findCachedView3).setText(Build.VERSION.RELEASE);

        View findCachedView4 = findCachedView(ViewIds.about_freja_eid_device_model);
        NullChecks.checkNotNull(findCachedView4, NativeBridge.string(30959));

        DeviceInfo deviceInfo2 = this.deviceInfo;
        NullChecks.checkNotNull(deviceInfo2, NativeBridge.string(30958));

        // The model label is the only text here taken from deviceInfo.
        String displayName = deviceInfo2.getDeviceDisplayName();

        ((TextView) findCachedView4).setText(displayName);

    }

    private HashMap viewCache;

    public View findCachedView(int id) {

        // The cache map is created on first use and keyed by the boxed view id.
        if (this.viewCache == null) {

            this.viewCache = new HashMap();

        }

        Object view2 = this.viewCache.get(id);

        // A lookup that returns null is still stored, but a stored null reads the same as a miss.
        // Missing views are therefore searched for again on every call.
        if (view2 == null) {

            view2 = this.findViewById(id);

            this.viewCache.put(id, view2);

        }

        return (View) view2;

    }

    @Override

    public ToolbarDropdownFragment createToolbar() {

        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);

        builder.setTitle(getString(R.string.aboutFrejaEid_label_header));

        builder.setCloseOnBack();

        ToolbarDropdownFragment build = builder.build();

        // The built toolbar is kept in the inherited toolbar field before being returned.
        this.toolbar = build;

        NullChecks.checkNotNull(build, NativeBridge.string(30960));

        return build;

    }

}

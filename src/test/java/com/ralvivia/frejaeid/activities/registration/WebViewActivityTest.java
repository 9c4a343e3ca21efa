package com.ralvivia.frejaeid.activities.registration;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

/** The in-app browser opens the page it is handed. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @After
    public void clear() {
        // Keeps the stored profile from leaking into later tests.
        StoredProfile.clear();
    }

    @Test
    public void loadsTheHandedUrl() {
        StoredProfile.store(StoredProfile.profile(AccountStatus.BASIC));
        Intent intent = new Intent(FeidApplication.getInstance(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_EXTRA, "https://example.com/news");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the last URL passed to the web view, without any network access.
        assertEquals("https://example.com/news", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}

/*
 * Shows a page in an in-app WebView with a toolbar that has a back button; the URL arrives as an
 * Intent extra under URL_EXTRA. Links starting with either of two decoded prefixes are sent out as
 * Intents to other apps. All other links load in the same WebView.
 */
package com.ralvivia.frejaeid.activities.registration;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

public class WebViewActivity extends ToolbarActivity {

    /**
     * The extra key is the package name plus a decoded suffix, and callers must put the URL under
     * exactly this key.
     */
    public static String URL_EXTRA = WebViewActivity.class.getPackage().getName() + NativeBridge.decodeString(24015);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);

        String url = getIntent().getStringExtra(URL_EXTRA);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new UrlLoadingClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.showBackButton();

        // The built toolbar is stored in the inherited toolbar field as well as returned.
        toolbar = builder.build();
        return toolbar;
    }

    /**
     * {@link android.webkit.WebViewClient} that hands some links to other apps and loads the rest itself.
     */
    private static class UrlLoadingClient extends WebViewClient {

        /**
         * Returns true in every case, so the WebView never loads a link on its own. Links without
         * either prefix are loaded explicitly through view.loadUrl, and the two prefixes each map
         * to their own Intent action.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String str = uri.toString();
            String str2 = NativeBridge.decodeString(27362);
            Intent intent;

            if (str.startsWith(str2)) {
                intent = new Intent(NativeBridge.decodeString(27363), uri);
            } else {
                String str3 = NativeBridge.decodeString(27364);

                if (!str.startsWith(str3)) {
                    view.loadUrl(str);
                    return true;
                }

                intent = new Intent(NativeBridge.decodeString(27365), uri);
            }

            // The Intent is started from the application's current context. FLAG_ACTIVITY_NEW_TASK
            // lets that start work even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FeidApplication.getInstance()
                    .getCurrentContext()
                    .startActivity(intent);
            return true;
        }

        /**
         * This overload serves API 24 and later. The String overload below serves older platforms,
         * and both route through handleUrl.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, Uri.parse(url));
        }
    }

    private WebView webView;
}

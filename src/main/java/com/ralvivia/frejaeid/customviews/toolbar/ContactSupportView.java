package com.ralvivia.frejaeid.customviews.toolbar;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.registration.WebViewActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AddressRepository;
import app.core2.ConfigManager;
import app.core2.ScreenRoute;

/**
 * Support link whose target address depends on the current configuration.
 */
public class ContactSupportView extends LinearLayout {
    private static final String TAG = ContactSupportView.class.getSimpleName();

    private AddressRepository addressRepository = FeidApplication.getInstance().getAddressRepository();
    private ConfigManager configManager = FeidApplication.getInstance().getConfigManager();

    private TextView contactSupportText;

    public ContactSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout contactSupportLayout = (LinearLayout) (LinearLayout.inflate(context, R.layout.contact_support_layout, this));
        contactSupportText = (TextView) contactSupportLayout.findViewById(R.id.info_fragment_clickable_contact_support);
        // The layout text is inserted into a format string, then rendered as HTML.
        String contactSupportReplaced = String.format(NativeBridge.getString(5349), new Object[]{contactSupportText.getText().toString()});
        contactSupportText.setText(Html.fromHtml(contactSupportReplaced));

        // The URL is resolved once when the view is built; later configuration changes do not
        // alter it.
        final String url = addressRepository.getAddress(configManager.getCurrentConfig().getKey());

        contactSupportText.setOnClickListener(v -> {
            openWebView(url, v);
        });
    }


    /**
     * Opens the given URL in the in-app web view; the view argument is not used.
     */
    public void openWebView(String url, View v) {
        Intent intent = FeidApplication.getInstance().getScreenNavigationService().createIntent(ScreenRoute.WEB_VIEW_ACTIVITY);
        intent.putExtra(WebViewActivity.URL_EXTRA, url);
        getContext().startActivity(intent);
    }
}

/*
 * Shows an organisation ID card with a title, relying-party name, username and logo, all set up in
 * the constructor. It loads the logo through the base class, reuses ExtendedIdCardView's rounded
 * outline, and builds the accessibility description by appending the relying-party name to a
 * NativeBridge string. The getters read back the displayed text, and the enabled state has no
 * effect.
 */
package com.ralvivia.frejaeid.customviews.idCards;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.ConfigManager;
import app.core2.Dispatcher;
import app.core2.ExpiringFlag;

public class OrganisationIdCardView extends IdCardView {

    private TextView rpNameView, usernameView, titleView;
    private final ConfigManager session = FeidApplication.getInstance().getConfigManager();
    private final Dispatcher clock = FeidApplication.getInstance().getDispatcher();

    public OrganisationIdCardView(BaseActivity activity, String rpLogo, String rpName, String rpTitle, String username, ExpiringFlag temporaryDeviceFlag) {
        super(activity);
        View root = inflate(activity, R.layout.layout_organisation_id_card, this);
        root.setOnClickListener(view -> {
            if(onIdCardClickListener != null) onIdCardClickListener.onIdCardClicked();
        });

        titleView = root.findViewById(R.id.organisationId_title);
        rpNameView = root.findViewById(R.id.organisationId_rp_name);
        usernameView = root.findViewById(R.id.organisationId_user_name);

        titleView.setText(rpTitle);
        rpNameView.setText(rpName);
        usernameView.setText(username);

        loadLogo(rpLogo);
        ((RelativeLayout) root.findViewById(R.id.id_background_holder)).setOutlineProvider(new ExtendedIdCardView.RoundedOutlineProvider(25));
        setContentDescription(NativeBridge.___78(12959) + rpName);

        // The temporary-device badge is shown only when the device is unregistered, the flag is
        // enabled and its expiry is later than the dispatcher's current time; an expiry equal to
        // now counts as expired. Nothing checks this again after construction.
        long now = clock.getCurrentTime();
        if (!session.getConfig().isDeviceRegistered() && temporaryDeviceFlag.isEnabled() && temporaryDeviceFlag.getExpiryTime() > now)
            root.findViewById(R.id.organisationId_card_temporary_device_active).setVisibility(View.VISIBLE);
    }

    public String getRpName() {
        return rpNameView.getText().toString();
    }

    public String getRpTitle() {
        return titleView.getText().toString();
    }

    public String getUsername() {
        return usernameView.getText().toString();
    }

    @Override
    public void setEnabledState(boolean enabled) {
    }

    @Override
    public String toString() {
        // Returns the title, so lists or logs that print this view show the card title.
        return titleView.getText().toString();
    }
}

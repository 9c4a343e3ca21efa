/*
 * Builds a list of device-type options for adding a device. onCreate requires a serializable
 * string extra and stores it. It then adds a private-device option first, followed by one option
 * per active temporary device from the organisation-id controller's pairing info. Each row is
 * inflated into the options layout by addOptionItem and gets its own click listener. Services come
 * from the FeidApplication singleton in the constructor. The static getters expose private state
 * to other classes, and the ones for onCreate state never return null.
 */
package com.ralvivia.frejaeid.activities.addNewDevice;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ImageLoader;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import app.core2.AuthData;
import app.core2.Checks;
import app.core2.Dispatcher;
import app.core2.OrganisationIdController;
import common.TemporaryDevice;
import app.core2.ViewIds;

public final class ChooseDeviceTypeActivity extends ToolbarActivity {
    /**
     * Lazily created map from view id to the view found by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Created in onCreate. getAddDeviceController refuses to return it while it is still null.
     */
    private OldDeviceConfirmIntents addDeviceController;
    private final ImageLoader imageLoader;
    private final OrganisationIdController deviceRegistry;
    /**
     * Copied from the intent extra in onCreate and read through getSelectedDeviceType.
     */
    private String selectedDeviceType;
    private final Dispatcher sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_device_type);
        this.addDeviceController = new OldDeviceConfirmIntents();
        // A missing extra skips the whole block and ends at the NullPointerException below, so the
        // screen cannot be created without it.
        Serializable serializableExtra = getIntent().getSerializableExtra(NativeBridge.decodeString(9703));
        if (serializableExtra != null) {
            this.selectedDeviceType = (String) serializableExtra;
            String title = MediaSessionCompat.getString(R.string.newDevice_menu_privateDevice_title);
            String description = MediaSessionCompat.getString(R.string.newDevice_menu_privateDevice_description);
            // The private-device option passes no relying-party name or image URL, so it gets the
            // default picture and no relying-party label.
            addOptionItem(title, description, new ChooseDeviceTypeClickListener(this), null, null);

            OrganisationIdController registry = this.deviceRegistry;
            Checks.checkNotNullValue(registry, NativeBridge.decodeString(9704));
            AuthData authData = registry.getPairingInfo();
            Checks.checkNotNullValue(authData, NativeBridge.decodeString(9705));
            List<TemporaryDevice> devices = authData.getDevices();
            // A null device list adds nothing more. Only devices whose status is active are
            // listed, in list order. Example: three devices with two active give three rows, with
            // the private option first.
            if (devices != null) {
                for (TemporaryDevice activatedDevice : devices) {
                    if (activatedDevice.getStatus().isActive()) {
                        // Each temporary-device listener receives that device, this activity and
                        // the whole device list.
                        addOptionItem(MediaSessionCompat.getString(R.string.newDevice_menu_temporaryDevice_title), MediaSessionCompat.getString(R.string.newDevice_menu_temporaryDevice_description), new AddDeviceClickListener(activatedDevice, this, devices), activatedDevice.getRelyingPartyName(), activatedDevice.getImageUrl());
                    }
                }
            }
            return;
        }
        throw new NullPointerException(NativeBridge.decodeString(9706));
    }

    public ChooseDeviceTypeActivity() {
        FeidApplication instance = FeidApplication.getInstance();
        String checkMessage = NativeBridge.decodeString(9696);
        Checks.checkNotNullValue(instance, checkMessage);
        this.imageLoader = instance.getImageLoader();
        FeidApplication instance2 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance2, checkMessage);
        this.deviceRegistry = instance2.getOrganisationIdController();
        FeidApplication instance3 = FeidApplication.getInstance();
        Checks.checkNotNullValue(instance3, checkMessage);
        this.sessionManager = instance3.getDispatcher();
    }

    /**
     * Before onCreate the field is null, so the call goes through throwUninitializedProperty and
     * otherwise ends in throw null. A null controller is never returned.
     */
    public static final OldDeviceConfirmIntents getAddDeviceController(ChooseDeviceTypeActivity activity) {
        OldDeviceConfirmIntents controller = activity.addDeviceController;
        if (controller == null) {
            Checks.throwUninitializedProperty(NativeBridge.decodeString(9697));
            throw null;
        }
        return controller;
    }

    /**
     * Same guard as getAddDeviceController: the device type read from the intent is never returned
     * as null.
     */
    public static final String getSelectedDeviceType(ChooseDeviceTypeActivity activity) {
        String deviceType = activity.selectedDeviceType;
        if (deviceType == null) {
            Checks.throwUninitializedProperty(NativeBridge.decodeString(9698));
            throw null;
        }
        return deviceType;
    }

    public static final Dispatcher getSessionManager(ChooseDeviceTypeActivity activity) {
        return activity.sessionManager;
    }

    /**
     * Inflates one option row, fills its title, description, listener, optional relying-party
     * label and image, then appends it to the options layout. The relying-party label is set and
     * made visible only when a name is given.
     */
    private final void addOptionItem(String title, String description, View.OnClickListener listener, String relyingPartyName, String imageUrl) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout optionsLayout = (LinearLayout) findCachedView(ViewIds.chooseDeviceType_options_layout);
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters.
        // The addView at the end does the attaching, after every field is set.
        View view = inflater.inflate(R.layout.choose_device_type_options_item, optionsLayout, false);
        if (view == null) {
            throw new NullPointerException(NativeBridge.decodeString(9702));
        }
        LinearLayout optionItem = (LinearLayout) view;
        TextView titleView = (TextView) optionItem.findViewById(ViewIds.chooseDeviceType_option_title);
        Checks.checkNotNullValue(titleView, NativeBridge.decodeString(9699));
        titleView.setText(title);
        TextView descriptionView = (TextView) optionItem.findViewById(ViewIds.chooseDeviceType_option_description);
        Checks.checkNotNullValue(descriptionView, NativeBridge.decodeString(9700));
        descriptionView.setText(description);
        optionItem.setOnClickListener(listener);
        if (relyingPartyName != null) {
            TextView relyingPartyView = (TextView) optionItem.findViewById(ViewIds.chooseDeviceType_option_relyingParty);
            String checkMessage = NativeBridge.decodeString(9701);
            Checks.checkNotNullValue(relyingPartyView, checkMessage);
            relyingPartyView.setText(relyingPartyName);
            TextView relyingPartyView2 = (TextView) optionItem.findViewById(ViewIds.chooseDeviceType_option_relyingParty);
            Checks.checkNotNullValue(relyingPartyView2, checkMessage);
            relyingPartyView2.setVisibility(View.VISIBLE);
        }
        // Without an image URL the option shows the private device picture
        if (imageUrl == null || imageUrl.length() == 0) {
            ((ImageView) optionItem.findViewById(ViewIds.chooseDeviceType_option_image))
                    .setImageResource(R.drawable.choose_device_type_private_device);
        } else {
            // A non-empty URL is handed to the shared ImageLoader together with the row's image
            // view.
            this.imageLoader.load((ImageView) optionItem.findViewById(ViewIds.chooseDeviceType_option_image), imageUrl);
        }
        ((LinearLayout) findCachedView(ViewIds.chooseDeviceType_options_layout)).addView(optionItem);
    }

    /**
     * Caches findViewById results per id. A null lookup is stored as null and so is searched again
     * on the next call. Nothing here clears the cache, so each cached view stays in use for the
     * activity's life.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(id));
        if (cachedView == null) {
            cachedView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), cachedView);
        }
        return cachedView;
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        // Builds a toolbar that closes the screen on back, stores it in the inherited toolbar
        // field and returns that same instance.
        ToolbarDropdownFragment.Builder it = new ToolbarDropdownFragment.Builder(this);
        it.setCloseOnBack();
        this.toolbar = it.build();
        ToolbarDropdownFragment toolbarDropdownFragment = this.toolbar;
        Checks.checkNotNullValue(toolbarDropdownFragment, NativeBridge.decodeString(9707));
        return toolbarDropdownFragment;
    }
}

/*
 * Shows agent locations for the identity check on a Google map and in a list, with two tabs
 * switching between them inside one frame. onCreate wires the tabs and the continue button. It
 * checks for a location provider and then for a location permission, and if both pass it adds the
 * two fragments with the list visible. Agent fetching starts only when onMapReady runs. It fetches
 * once without a location and then registers a MapsLocationListener when both permissions are
 * granted. Results fill the list and place items on the map fragment on the UI thread. A loading
 * popup is dismissed by the result or by a 5-second timer. Static helpers let outside code read
 * and set currentLocation and trigger fetches.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ErrorReporter;
import com.ralvivia.frejaeid.services.general.LocationProvider;
import com.ralvivia.frejaeid.services.general.MapMarkerMapper;
import com.ralvivia.frejaeid.services.general.PermissionRequester;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.List;
import java.util.Timer;

import shared.AgentListFragment;
import app.core2.AgentsMapFragment;
import shared.Callback;
import app.core2.ConfigManager;
import app.core2.InfoPopup;
import shared.LoadingPopup;
import app.core2.MobileErrorCode;
import app.core2.Place;
import app.core2.PopupType;
import app.core2.ResourceUtils;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

public class MapsActivity extends ToolbarActivity {

    /**
     * Exposed through getTag.
     */
    private static final String TAG6 = MapsActivity.class.getSimpleName();

    private final SecureRequestClient geocoder = FeidApplication.getInstance().getSecureRequestClient();

    private final LocationProvider locationService = FeidApplication.getInstance().getLocationProvider();

    private final PermissionRequester permissionChecker = FeidApplication.getInstance().getPermissionChecker();

    private final MapMarkerMapper agentService = FeidApplication.getInstance().getMapMarkerMapper();

    private final TimerHelper scheduler = FeidApplication.getInstance().getTimerHelper();

    private final ErrorReporter errorLogger = FeidApplication.getInstance().getErrorReporter();

    private final ConfigManager registrationState = FeidApplication.getInstance().getConfigManager();

    private enum PermissionFailureLevel {
        APPLICATION_LEVEL,
        PHONE_LEVEL
    }

    /**
     * Both fragments are added to the same frame, and the tabs switch between them only with hide
     * and show, so neither is recreated.
     */
    private AgentsMapFragment mapFragment = new AgentsMapFragment();
    private AgentListFragment listFragment = new AgentListFragment();

    private ImageView mapIcon;
    private TextView mapLabel;
    private ImageView listIcon;
    private TextView listLabel;
    private Button continueButton;

    private LoadingPopup loadingDialog;

    /**
     * Set when an agent in the list is clicked and through setCurrentLocation. When non-null, it
     * becomes the centre used to rank places in fetchAgents.
     */
    private LatLng currentLocation = null;

    /**
     * After this many milliseconds the loading popup is dismissed even without a result. This
     * matters here because onError leaves the popup to the timer.
     */
    private long refreshIntervalMs = 5000;
    private Timer refreshTimer = null;
    private LocationListener locationListener;

    /**
     * Adds both fragments and leaves the list visible with the map hidden. Any earlier timer is
     * cancelled first, so only one dismissal is pending.
     */
    private void showAgentsFragment() {
        scheduler.cancelTimer(refreshTimer);
        refreshTimer = new Timer();

        scheduler.scheduleDelayed(refreshTimer, refreshIntervalMs, () -> runOnUiThread(this::refreshAgents));

        runOnUiThread(() -> {
            showPopup(loadingDialog);
            loadingDialog.start();
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Add map/list...
        transaction.add(R.id.frame_maps_list, mapFragment);
        transaction.add(R.id.frame_maps_list, listFragment);
        // ...then show one
        transaction.show(listFragment);
        transaction.hide(mapFragment);

        transaction.commit();
    }

    /**
     * A null location leaves the map's current focus unchanged. Either way the map icon and label
     * switch to their active look and the list's to inactive.
     */
    private void showMapTab(LatLng location) {
        if (location != null) {
            mapFragment.focusOn(location);
        }

        mapIcon.setImageDrawable(ResourceUtils.getDrawable(this,R.drawable.icon_map));
        listIcon.setImageDrawable(getDrawable(R.drawable.icon_bullet_list_inactive));
        mapLabel.setTextColor(ResourceUtils.getColor(this, R.color.colorIndigoBlueMain));
        listLabel.setTextColor(ResourceUtils.getColor(this, R.color.colorGray));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(listFragment);
        transaction.show(mapFragment);
        transaction.commit();
    }

    /**
     * Builds the settings intent for the given level, opens it and finishes this activity. The
     * default branch is reached only if a new enum value lacks a case.
     */
    public void launchPermissionSettings(PermissionFailureLevel failureLevel) {
        Intent intent;
        switch (failureLevel) {
            case APPLICATION_LEVEL: {
                intent = new Intent(NativeBridge.get(16601), Uri.parse(NativeBridge.get(16600)));
                break;
            }
            case PHONE_LEVEL: {
                intent = new Intent(NativeBridge.get(16598));
                break;
            }
            default: {
                throw new IllegalStateException(NativeBridge.get(16599) + failureLevel);
            }
        }
        startActivity(intent);
        finish();
    }

    public void onMapTabClicked(View view) {
        // Passes null so that switching tabs does not move the map.
        showMapTab(null);
    }

    /**
     * Mirrors showMapTab: the list icon and label become active, the map's become inactive, and
     * the list fragment replaces the map in the frame.
     */
    public void onListTabClicked(View view) {
        mapIcon.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.icon_map_inactive));
        listIcon.setImageDrawable(getDrawable(R.drawable.icon_bullet_list));
        mapLabel.setTextColor(ResourceUtils.getColor(this, R.color.colorGray));
        listLabel.setTextColor(ResourceUtils.getColor(this, R.color.colorIndigoBlueMain));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mapFragment);
        transaction.show(listFragment);
        transaction.commit();
    }

    public void startLocationListening() {
        // A first fetch runs at once without a location, whatever the permissions, so the list and
        // map fill even when no updates follow.
        fetchAgents(null);

        // Location updates are registered only when both permissions are granted, although
        // onCreate continues with just one.
        if (permissionChecker.checkPermission(this, NativeBridge.get(16602)) == PackageManager.PERMISSION_GRANTED &&
                permissionChecker.checkPermission(this, NativeBridge.get(16603)) == PackageManager.PERMISSION_GRANTED) {
            locationListener = new MapsLocationListener(this);
            locationService.requestLocation(locationListener);
        }
    }

    private InfoPopup buildPermissionDialog(PermissionFailureLevel permissionFailureLevel) {
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
        builder.setTitle(R.string.popup_InternalErrorMissingLocationPermission_title);
        builder.setDescription(R.string.popup_InternalErrorMissingLocationPermission_description_android);
        builder.setButtonText(R.string.popup_InternalErrorMissingLocationPermission_btn_android);
        builder.setLinkText(R.string.popup_InternalErrorMissingLocationPermission_link_android);

        // The button only shows the fragments after 50 ms on the main looper; it does not fetch.
        // Agents then arrive once onMapReady runs.
        builder.setOnButtonClick(() -> new Handler(
                FeidApplication.getInstance().getAppContext().getMainLooper()
            ).postDelayed(MapsActivity.this::showAgentsFragment, 50));

        builder.setOnLinkClick(() -> launchPermissionSettings(permissionFailureLevel));

        return builder.build();
    }

    /**
     * The location argument is only passed through to onAgentsLoaded and the map. Ranking uses the
     * currentLocation field as it stands when the response arrives.
     */
    private void fetchAgents(LatLng location) {
        String text = NativeBridge.get(16596) + location + NativeBridge.get(16597);

        geocoder.requestGeolocation(new Callback() {
            @Override
            public void onSuccess(String result) {
                // The result string is not used; places come from geocoder.getAffiliates(). They
                // are ranked with toPlacesNear only when currentLocation is known.
                List<Place> items4Markers = currentLocation == null ?
                        agentService.toPlaces(geocoder.getAffiliates()) :
                    agentService.toPlacesNear(
                            currentLocation.latitude,
                            currentLocation.longitude,
                            geocoder.getAffiliates()
                    );

                runOnUiThread(() -> onAgentsLoaded(location, items4Markers));
            }

            @Override
            public void onError(MobileErrorCode r) {
                // On error the failure is only reported. The loading popup stays until the refresh
                // timer dismisses it, and the continue button is not touched.
                String text = NativeBridge.get(7324) + r;

                errorLogger.sendErrorReport(NativeBridge.get(7324) + r,  r.getCode(), null);
            }
        });
    }

    /**
     * Stops and dismisses the loading popup. It is called by a successful load and by the timer.
     */
    private void refreshAgents() {
        loadingDialog.stop();
        dismissDialog();
    }

    /**
     * Despite its name, this fills only the list fragment, passing -1, -1 when no location is
     * known. The map is updated separately in onAgentsLoaded.
     */
    private void showAgentsOnMap(LatLng location, List<Place> agents) {
        if (location != null) {
            listFragment.setAgents(location.latitude, location.longitude, agents);
        } else {
            listFragment.setAgents(-1, -1, agents);
        }
        listFragment.refreshList();
    }

    public void onAgentsLoaded(LatLng location, List<Place> agents) {
        showAgentsOnMap(location, agents);

        // Any exception from the map fragment is caught, so the list update above stays in place
        // and the popup below is still dismissed.
        try {
            mapFragment.showItems(location, agents);
        } catch (Exception e) {
            e.getMessage();
        }


        refreshAgents();
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setCloseOnBack();

        if (registrationState.isSweden()) {
            builder.setTitle(getString(R.string.header_label_status_account_status));
            builder.setRegistrationStep(UserRegistrationStep.EXTENDED_TO_PLUS_BRING_YOU_ID_DOCUMENT);
            builder.setContactSupport();
        } else {
            builder.setTitle(getString(R.string.header_label_getPlus));
        }

        toolbar = builder.build();
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The two tab views switch between the map and the list, and both handlers recolour the
        // tab icons and labels.
        findViewById(R.id.vettingInstruction_agentsMapTab).setOnClickListener(this::onMapTabClicked);
        findViewById(R.id.vettingInstruction_agentsListTab).setOnClickListener(this::onListTabClicked);

        mapIcon = findViewById(R.id.image_map);
        mapLabel = findViewById(R.id.label_map);
        listIcon = findViewById(R.id.image_list);
        listLabel = findViewById(R.id.label_list);

        continueButton = findViewById(R.id.button_continue);
        continueButton.setOnClickListener(v -> startNewActivity(ScreenRoute.CONFIRM_VETTING_ACTIVITY, false));

        // The assignment inside the argument first stores the clicked agent's coordinates as
        // currentLocation and then focuses the map there. For example, clicking an agent at (59.3,
        // 18.0) switches to the map on that point, and later fetches rank places around it.
        listFragment.setOnAgentClickListener((latitude, longitude) ->
                showMapTab(currentLocation = new LatLng(latitude, longitude)));

        loadingDialog = new LoadingPopup(this);


        boolean firstProviderEnabled = locationService.isProviderEnabled(NativeBridge.get(16604));
        boolean secondProviderEnabled = locationService.isProviderEnabled(NativeBridge.get(16605));
        boolean firstPermissionGranted = permissionChecker.checkPermission(this, NativeBridge.get(16606)) == PackageManager.PERMISSION_GRANTED;
        boolean secondPermissionGranted = permissionChecker.checkPermission(this, NativeBridge.get(16607)) == PackageManager.PERMISSION_GRANTED;

        // For example, with both providers off only the device-level popup appears. With a
        // provider on but neither permission granted, request code 9099 is sent and the answer
        // comes to onRequestPermissionsResult.
        if (!firstProviderEnabled && !secondProviderEnabled) {
            // No location provider is enabled, show the dialog.
            showPopup(buildPermissionDialog(PermissionFailureLevel.PHONE_LEVEL));
            return;
        } else if (!secondPermissionGranted && !firstPermissionGranted) {
            // Ask for the permissions
            permissionChecker.requestPermissions(this, new String[] { NativeBridge.get(16606), NativeBridge.get(16607)}, 9099);
            return;
        }

        // Only the fragments and the loading popup are set up here. Fetching and location updates
        // wait for onMapReady.
        showAgentsFragment();
    }

    @Override
    public void onPause() {
        // The listener is null unless both permissions were granted when listening started, so
        // only a registered listener is stopped.
        if (locationListener != null) {
            locationService.stopLocationUpdates(locationListener);
        }
        scheduler.cancelTimer(refreshTimer);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On a grant only the fragments are shown; fetching still waits for onMapReady. The
        // application-level popup is passed for the other outcome.
        permissionChecker.onRequestPermissionsResult(this, requestCode, permissions, grantResults, () -> {
                showAgentsFragment();
                return null;
            },
            buildPermissionDialog(PermissionFailureLevel.APPLICATION_LEVEL));
    }

    /** Called by the map fragment once its map is ready: agents are fetched and location updates start. */
    public void onMapReady() {
        startLocationListening();
    }

    public static String getTag() {
        return TAG6;
    }

    /**
     * Static accessors that take the activity explicitly, so code holding a MapsActivity reference
     * can read or replace its currentLocation.
     */
    public static void setCurrentLocation(MapsActivity activity, LatLng location) {
        activity.currentLocation = location;
    }

    public static LatLng getCurrentLocation(MapsActivity activity) {
        return activity.currentLocation;
    }

    /** Fetches the agents around the location. */
    public static void updateLocation(MapsActivity activity, LatLng location) {
        // The given location is passed to fetchAgents only for display. Ranking still uses
        // whatever currentLocation holds when the response arrives.
        activity.fetchAgents(location);
    }
}

/*
 * Lists agent locations for the identity check on devices that use Huawei map services, without
 * showing a map. onCreate first requires at least one location provider and then at least one
 * location permission. When either check fails, it shows a popup or requests the permissions and
 * stops there. Once both pass, location updates store each fix in currentLocation and trigger
 * fetchAgents. fetchAgents loads places from the request client, ranks them near currentLocation
 * when one is known, and hands them to the list fragment on the UI thread. A loading popup covers
 * the wait and is dismissed by whichever comes first: the result, an error, or a 5-second timer.
 * onPause stops location updates and the timer.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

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
import shared.Callback;
import app.core2.ConfigManager;
import shared.GeoPoint;
import app.core2.InfoPopup;
import shared.LoadingPopup;
import shared.LocationChangeListener;
import app.core2.MobileErrorCode;
import app.core2.Place;
import app.core2.PopupType;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

public class HuaweiMapsActivity extends ToolbarActivity {

    private static final String TAG = HuaweiMapsActivity.class.getSimpleName();

    private final SecureRequestClient geocoder = FeidApplication.getInstance().getSecureRequestClient();

    private final LocationProvider locationService = FeidApplication.getInstance().getLocationProvider();

    private final PermissionRequester permissionChecker = FeidApplication.getInstance().getPermissionChecker();

    private final MapMarkerMapper agentService = FeidApplication.getInstance().getMapMarkerMapper();

    private final ErrorReporter errorLogger = FeidApplication.getInstance().getErrorReporter();

    private final TimerHelper scheduler = FeidApplication.getInstance().getTimerHelper();

    private final ConfigManager registrationState = FeidApplication.getInstance().getConfigManager();

    /**
     * Selects which settings screen the permission popup's link opens: the app-level settings for
     * this app, or a device-wide settings screen.
     */
    private enum PermissionFailureLevel {
        APPLICATION_LEVEL,
        PHONE_LEVEL
    }

    /**
     * A single instance is created with the activity and is only added to its frame by
     * showAgentsFragment.
     */
    private AgentListFragment agentListFragment = new AgentListFragment();

    private Button continueButton;
    private LoadingPopup loadingDialog;
    /**
     * Stays null until the first location fix. While it is null, fetched places are mapped without
     * a reference point, and the list receives -1, -1 as coordinates.
     */
    private GeoPoint currentLocation = null;

    /**
     * After this many milliseconds the loading popup is dismissed, even if no agents have arrived.
     */
    private long refreshIntervalMs = 5000;
    private Timer refreshTimer = null;
    private LocationListener locationListener;

    /**
     * Any pending timer is cancelled before it is replaced, so only one delayed dismissal is ever
     * scheduled. The timer fires on its own thread, which is why the dismissal is routed through
     * runOnUiThread.
     */
    private void showAgentsFragment() {
        scheduler.cancelTimer(refreshTimer);
        refreshTimer = new Timer();

        scheduler.scheduleDelayed(refreshTimer, refreshIntervalMs, () -> runOnUiThread(this::refreshAgents));

        // Routed through runOnUiThread so the popup is shown on the UI thread whichever path
        // called this method.
        runOnUiThread(() -> {
            showPopup(loadingDialog);
            loadingDialog.start();
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Add agent list to the frame
        transaction.add(R.id.frame_huawei_list, agentListFragment);
        // Show agent list
        transaction.show(agentListFragment);

        transaction.commit();
    }

    /**
     * Builds the settings intent for the given level, opens it, and then finishes this activity.
     * Returning from settings therefore goes back to the screen below, not to this one. The
     * default branch is reached only if a new enum value is added without its own case.
     */
    public void launchPermissionSettings(PermissionFailureLevel failureLevel) {
        Intent intent;
        switch (failureLevel) {
            case APPLICATION_LEVEL: {
                intent = new Intent(NativeBridge.get(10101), Uri.parse(NativeBridge.get(10100)));
                break;
            }
            case PHONE_LEVEL: {
                intent = new Intent(NativeBridge.get(10098));
                break;
            }
            default: {
                throw new IllegalStateException(NativeBridge.get(10099) + failureLevel);
            }
        }
        startActivity(intent);
        finish();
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

    /**
     * The button lets the user carry on without location: it fetches agents with whatever
     * currentLocation holds (normally null here) and then shows the list. The link instead opens
     * the settings screen for the given level.
     */
    private InfoPopup buildPermissionDialog(PermissionFailureLevel permissionFailureLevel) {
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
        builder.setTitle(R.string.popup_InternalErrorMissingLocationPermission_title);
        builder.setDescription(R.string.popup_InternalErrorMissingLocationPermission_description_android);
        builder.setButtonText(R.string.popup_InternalErrorMissingLocationPermission_btn_android);
        builder.setLinkText(R.string.popup_InternalErrorMissingLocationPermission_link_android);

        builder.setOnButtonClick(() -> {
            fetchAgents(currentLocation);
            // Posted to the main looper with a 50 ms delay, so the list is shown on the UI thread
            // after the click handler has returned.
            new Handler(
                    FeidApplication.getInstance().getAppContext().getMainLooper()
            ).postDelayed(HuaweiMapsActivity.this::showAgentsFragment, 50);
        });

        builder.setOnLinkClick(() -> launchPermissionSettings(permissionFailureLevel));

        return builder.build();
    }

    /**
     * The location argument is only passed through to onAgentsLoaded. Ranking uses the
     * currentLocation field as it stands when the response arrives.
     */
    private void fetchAgents(GeoPoint location) {

        String text = NativeBridge.get(10094) + location + NativeBridge.get(10095);

        geocoder.requestGeolocation(new Callback() {
            @Override
            public void onSuccess(String result) {
                // The result string is not used; the places are read from geocoder.getAffiliates()
                // after success. With a known location, toPlacesNear gets its coordinates;
                // otherwise toPlaces is used.
                List<Place> items4Markers = currentLocation == null ?
                        agentService.toPlaces(geocoder.getAffiliates()) :
                    agentService.toPlacesNear(
                            currentLocation.latitude,
                            currentLocation.longitude,
                            geocoder.getAffiliates()
                            );

                // The list, the button and the popup are all updated on the UI thread.
                runOnUiThread(() -> onAgentsLoaded(location, items4Markers));
            }

            @Override
            public void onError(MobileErrorCode r) {
                // On error the failure is reported with its code, the loading popup is dismissed
                // and the continue button is revealed, so the user can move on without an agent
                // list.
                String text = NativeBridge.get(6620) + r;

                errorLogger.sendErrorReport(text, r.getCode(), null);
                runOnUiThread(() -> {
                    refreshAgents();
                    continueButton.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    private void startLocationListening() {

        // Both permissions are needed here, while onCreate proceeds when only one is granted. With
        // just one granted, the else branch fetches once without location updates.
        if (permissionChecker.checkPermission(this, NativeBridge.get(10096))== PackageManager.PERMISSION_GRANTED &&
                permissionChecker.checkPermission(this, NativeBridge.get(10097)) == PackageManager.PERMISSION_GRANTED) {
            // Every new fix replaces currentLocation and starts a new fetch, so the list is
            // rebuilt on each location update.
            locationListener = new LocationChangeListener() {
                @Override
                public void onLocationChanged(Location location) {
                    location.getLongitude();
                    location.getLatitude();
                    location.getProvider();

                    // Assigned before fetchAgents, so the success callback of this fetch already
                    // ranks places around the new position.
                    currentLocation = new GeoPoint(location.getLatitude(), location.getLongitude());
                    fetchAgents(currentLocation);
                }
            };

            locationService.requestLocation(locationListener);
        } else {
            fetchAgents(currentLocation);
        }
    }

    /**
     * Stops and dismisses the loading popup. It is called by the timer, by a successful load and
     * by an error, and the first of these hides the popup.
     */
    private void refreshAgents() {
        loadingDialog.stop();
        dismissDialog();
    }

    private void showAgents(GeoPoint location, List<Place> agents) {
        if (location != null) {
            agentListFragment.setAgents(location.latitude, location.longitude, agents);
        } else {
            // Without a known location the list receives -1, -1 in place of real coordinates.
            agentListFragment.setAgents(-1, -1, agents);
        }
        agentListFragment.refreshList();

        // The continue button becomes visible only once a result or an error has arrived.
        continueButton.setVisibility(View.VISIBLE);
    }

    public void onAgentsLoaded(GeoPoint location, List<Place> agents) {
        showAgents(location, agents);
        refreshAgents();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_huawei);

        continueButton = findViewById(R.id.button_continue);
        continueButton.setOnClickListener(v -> startNewActivity(ScreenRoute.CONFIRM_VETTING_ACTIVITY, false));

        loadingDialog = new LoadingPopup(this);

        // Provider checks come before permission checks. With every provider off, asking for
        // permission would not help, so the device-level popup is shown instead.
        boolean firstProviderEnabled = locationService.isProviderEnabled(NativeBridge.get(10102));
        boolean secondProviderEnabled = locationService.isProviderEnabled(NativeBridge.get(10103));
        boolean firstPermissionGranted = permissionChecker.checkPermission(this, NativeBridge.get(10104)) == PackageManager.PERMISSION_GRANTED;
        boolean secondPermissionGranted = permissionChecker.checkPermission(this, NativeBridge.get(10105)) == PackageManager.PERMISSION_GRANTED;

        // For example, with both providers disabled, only the popup appears and neither location
        // nor the list starts. With one provider on and no permission granted, a request with code
        // 9099 is made, and its answer arrives in onRequestPermissionsResult.
        if (!firstProviderEnabled && !secondProviderEnabled) {
            // No location provider is enabled, show the dialog.
            showPopup(buildPermissionDialog(PermissionFailureLevel.PHONE_LEVEL));
            return;
        } else if (!secondPermissionGranted && !firstPermissionGranted) {
            // Ask for the permissions
            permissionChecker.requestPermissions(this, new String[]{NativeBridge.get(10104), NativeBridge.get(10105)}, 9099);
            return;
        }

        // At least one permission is granted, start listening for location changes.
        startLocationListening();
        showAgentsFragment();
    }

    @Override
    public void onPause() {
        // The listener stays null when permissions were missing, so the provider is told to stop
        // only a listener it was actually given.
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

        // PermissionRequester decides from the grant results. On a grant it runs the lambda, which
        // shows the list and then starts location updates. The application-level popup is passed
        // for the other outcome, so its link opens this app's settings.
        permissionChecker.onRequestPermissionsResult(this, requestCode, permissions, grantResults, () -> {
                    showAgentsFragment();
                    startLocationListening();
                    return null;
                },
                buildPermissionDialog(PermissionFailureLevel.APPLICATION_LEVEL));
    }
}

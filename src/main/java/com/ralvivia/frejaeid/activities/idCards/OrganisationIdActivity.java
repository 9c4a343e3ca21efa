/*
 * Shows the organisation ID card for one relying party. While the party's temporary device is
 * still active, the user can disconnect it with a button, or it disconnects when time runs out.
 * onCreate reads a RelyingPartyInfo2 from the intent, fills in the avatar, logo, names and
 * identifier, sets full brightness and logs an analytics event. When disconnect is allowed, it
 * shows the disconnect component and starts an OrganisationIdCountdownTimer, whose finish calls
 * disconnectTemporaryDevice. onPause cancels that timer and onResume rebuilds it from the expiry
 * time. The static helpers let the listener, timer, callback and runnable classes reach private
 * state.
 */
package com.ralvivia.frejaeid.activities.idCards;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.ImageLoader;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.LayoutHelper;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.frejaeid.services.general.WindowBrightness;

import app.core.NativeBridge;

import java.util.HashMap;

import app.core2.AccountStatus;
import app.core2.AddressType;
import app.core2.AnalyticsEvent;
import shared.AvatarOvalHelper;
import app.core2.ConfigManager;
import app.core2.Dispatcher;
import app.core2.EventParam;
import shared.IdentityDataSource;
import app.core2.InfoPopup;
import app.core2.OrganisationIdController;
import app.core2.RelyingPartyInfo2;
import app.core2.PopupType;
import app.core2.ScreenName;
import app.core2.ViewIds;

public final class OrganisationIdActivity extends ToolbarActivity {
    /**
     * All services come from the application singleton while the activity is constructed, so
     * FeidApplication.getInstance() must be usable before instantiation.
     */
    private final ConfigManager userSession = FeidApplication.getInstance().getConfigManager();
    private final AvatarStorage avatar = FeidApplication.getInstance().getAvatarStorage();
    private final ImageProcessor avatarRenderer = FeidApplication.getInstance().getImageProcessor();
    private final WindowBrightness windowBrightness = FeidApplication.getInstance().getWindowBrightness();
    private final ImageLoader logoLoader = FeidApplication.getInstance().getImageLoader();
    private final AvatarOvalHelper avatarOvalHelper = FeidApplication.getInstance().getAvatarOvalHelper();
    private final TimerHelper timerScheduler = FeidApplication.getInstance().getTimerHelper();
    private final LayoutHelper layoutHelper = FeidApplication.getInstance().getLayoutHelper();

    private final OrganisationIdController organisationIdController = FeidApplication.getInstance().getOrganisationIdController();
    private final IdentityDataSource dataSource = FeidApplication.getInstance().getIdentityDataSource();
    private final Dispatcher clock = FeidApplication.getInstance().getDispatcher();

    /**
     * Non-null only when onCreate started a countdown. onPause and onResume test it to decide
     * whether there is a timer to cancel or rebuild.
     */
    private CountDownTimer disconnectTimer;
    /**
     * Set in onCreate from the intent. Every static helper and the timer restart dereference it,
     * so they rely on onCreate having run first.
     */
    private RelyingPartyInfo2 request;

    /**
     * Sends the disconnect request for the current relying party. OrganisationIdRequestCallback
     * turns success into disconnectTemporaryDevice and an error into an ActivityException.
     */
    public static final void loadIdentity(OrganisationIdActivity activity) {
        activity.dataSource.disconnectDevice(activity.request.getRelyingPartyId(),
                new OrganisationIdRequestCallback(activity));
    }

    /**
     * Reached either after a successful disconnect request or when the countdown finishes. It logs
     * the event with the relying party id and shows a success popup. Closing that popup runs
     * DisconnectDismissListener, which hides the component.
     */
    public static final void disconnectTemporaryDevice(OrganisationIdActivity activity) {
        FeidApplication.getInstance()
                .getEventTracker()
                .track(AnalyticsEvent.DISCONNECT_TEMPORARY_DEVICE,
                        new EventParam<>(ScreenName.RELYING_PARTY_ID, activity.request.getRelyingPartyId()));
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.SUCCESS);
        builder.setTitle(com.ralvivia.mobile.frejaeid.R.string.popup_temporaryDeviceDisconnected_title);
        builder.setDismissListener(new DisconnectDismissListener(activity));
        builder.setDefaultOptions();
        activity.showPopup(builder.build());
    }

    public static final LayoutHelper getLayoutHelper(OrganisationIdActivity activity) {
        return activity.layoutHelper;
    }

    /**
     * Lets OrganisationIdCountdownTimer reach the private showRemainingTime.
     */
    public static final void updateDisconnectTime(OrganisationIdActivity activity, long millisLeft) {
        activity.showRemainingTime(millisLeft);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvivia.mobile.frejaeid.R.layout.activity_organisation_id);

        String organisationId = organisationIdController.getOrganisationId();
        request = (RelyingPartyInfo2) getIntent().getSerializableExtra(NativeBridge.lookup(27687));
        // The relying party description must arrive in the intent; without it the activity stops
        // here, before any view is filled.
        if (request == null) throw new NullPointerException(NativeBridge.lookup(27706));

        ImageView avatarView = (ImageView) findCachedView(ViewIds.organisationId_image_avatarPhoto);
        Bitmap avatarBitmap = avatar.loadAvatar();
        // The stored avatar is cropped to a circle before it is displayed.
        avatarView.setImageBitmap(avatarRenderer.toCircle(avatarBitmap));

        logoLoader.load((ImageView) findCachedView(ViewIds.organisationId_image_logo), request.getRelyingPartyId());

        ImageView digLogoLayout = (ImageView) findCachedView(ViewIds.organisationId_image_digLogo_layout);
        // The digital logo is visible only for PLUS accounts and removed from layout otherwise.
        digLogoLayout.setVisibility(userSession.getConfig().getAccountStatus() == AccountStatus.PLUS ? View.VISIBLE : View.GONE);

        TextView title = (TextView) findCachedView(ViewIds.organisationId_label_title);
        title.setText(request.getOrganisationIdTitle());

        TextView relyingPartyName = (TextView) findCachedView(ViewIds.organisationId_label_relyingPartyName);
        relyingPartyName.setText(request.getRelyingPartyFriendlyName());

        TextView nameAndSurname = (TextView) findCachedView(ViewIds.organisationId_label_nameAndSurname);
        nameAndSurname.setText(userSession.getConfig().getFullName());

        TextView identifierName = (TextView) findCachedView(ViewIds.organisationId_label_identifier_name);
        identifierName.setText(String.format(NativeBridge.lookup(27699), request.getIdentifierName()));

        TextView identifierValue = (TextView) findCachedView(ViewIds.organisationId_label_identifier_value);
        identifierValue.setText(organisationId);

        avatarOvalHelper.applyOvalMask((ImageView) findCachedView(ViewIds.organisationId_oval_avatar_background));

        // Window brightness is set to its maximum value of 1f while the card is shown.
        windowBrightness.setBrightness(getWindow(), 1f);

        FeidApplication.getInstance()
                .getEventTracker()
                .track(AnalyticsEvent.ORGANISATION_ID_CARD_OPENED,
                        new EventParam<>(ScreenName.RELYING_PARTY_ID, request.getRelyingPartyId()),
                        new EventParam<>(ScreenName.IDENTIFIER_NAME, request.getIdentifierName()));

        // The test-mode watermark appears only for the DEMO address type.
        if (userSession.getConfig().getAddressType() == AddressType.DEMO) {
            ImageView watermark = (ImageView) findCachedView(ViewIds.organisationId_image_testMode_watermark);
            watermark.setVisibility(View.VISIBLE);
        }

        long time = clock.now();
        // The disconnect UI appears only when the config does not disable disconnect, the
        // temporary device is enabled, and its expiry is strictly later than now. An expired
        // device gets neither a button nor a timer.
        if (!userSession.getConfig().isDisconnectDisabled() && request.getTemporaryDeviceInfo().isEnabled() && request.getTemporaryDeviceInfo().getExpiryTime() > time) {
            LinearLayout disconnectComponent = (LinearLayout) findCachedView(ViewIds.organisationId_disconnect_component);
            // After the component becomes visible, a runnable is posted to it so the scroll
            // padding can be computed once layout has measured the component's height.
            disconnectComponent.setVisibility(View.VISIBLE);
            TextView disconnectTmpDeviceButton = (TextView) findCachedView(ViewIds.organisationId_temporary_device_disconnect_button);

            disconnectTmpDeviceButton.setOnClickListener(new DisconnectClickListener(this));

            long now = clock.now();
            long deadline = request.getTemporaryDeviceInfo().getExpiryTime();
            if (deadline != 0) {
                // now is read after time, so this can be slightly smaller than the gap checked
                // above. For example, an expiry 3 h 25 min away gives 12 300 000 ms, which is
                // shown as 3 h 25 min.
                long millisInFuture = deadline - now;
                showRemainingTime(millisInFuture);
                // The same value fills both the remaining and millisInFuture arguments, and the
                // timer ticks once every 60 000 ms.
                disconnectTimer = new OrganisationIdCountdownTimer(this, millisInFuture, millisInFuture, 60_000);
                timerScheduler.startCountDown(disconnectTimer);
            }

           ((LinearLayout) findCachedView(ViewIds.organisationId_disconnect_component))
                   .post(new OrganisationIdPaddingRunnable(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled on pause and started again with the remaining time on resume.
        if (disconnectTimer != null) timerScheduler.cancelCountDown(disconnectTimer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a timer created in onCreate is rebuilt. The old instance is cancelled again and a
        // new one is sized from expiry minus the current time, so time spent paused is counted.
        if (disconnectTimer != null) {
            timerScheduler.cancelCountDown(disconnectTimer);
            long millisInFuture = request.getTemporaryDeviceInfo().getExpiryTime() - clock.now();
            disconnectTimer = new OrganisationIdCountdownTimer(this, millisInFuture, millisInFuture, 60_000);
            timerScheduler.startCountDown(disconnectTimer);
        }
    }

    /**
     * Shows whole hours and leftover minutes, dropping seconds. For example, 5 400 000 ms becomes
     * 5400 s, then 90 min, then 1 h and 30 min, passed to the format as hours then minutes.
     */
    private void showRemainingTime(long millisInFuture) {
        long secondsLeft = millisInFuture / 1_000;
        long minutesLeft = secondsLeft / 60;
        long hours = minutesLeft / 60;
        TextView disconnectTime = (TextView) findCachedView(ViewIds.organisationId_disconnect_time);

        disconnectTime.setText(String.format(NativeBridge.lookup(27684),
                hours,
                minutesLeft - hours * 60));
    }

    /**************************************************************************
     * View cache
     **************************************************************************/
    private HashMap viewCache = null;

    /**
     * Creates the cache on first use and remembers findViewById results per id. A null result is
     * stored too, but since get then returns null again, that id is looked up afresh on every
     * call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        View v = (View) viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            viewCache.put(id, v);
            return v;
        }
        return v;
    }

    @Override
    public void onSessionEnded() {
        // When the session ends, this screen calls openTransactions.
        openTransactions();
    }

    @Override
    public void applyToolbarMargin(ViewGroup toolbarHolder) {
        int offset = getResources().getDimensionPixelSize(com.ralvivia.mobile.frejaeid.R.dimen.toolbar_height);

        RelativeLayout avatarLayout = (RelativeLayout) findCachedView(ViewIds.organisationId_avatarPhoto_layout);
        ViewGroup.MarginLayoutParams avatarLayoutParams;
        avatarLayoutParams = (ViewGroup.MarginLayoutParams) avatarLayout.getLayoutParams();
        // The layout params object is changed in place and the offset is added to any existing
        // margin, so each call pushes the avatar block down by another toolbar height.
        avatarLayoutParams.topMargin += offset;
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        // Both the logotype and its indigo-blue variant are chosen from the account status.
        builder.setLogotype(userSession.getConfig().getAccountStatus());
        builder.setIndigoBlueLogotype(userSession.getConfig().getAccountStatus());
        builder.setCloseOnBack();
        builder.hideDividers();
        builder.setHeaderLines(
                getString(com.ralvivia.mobile.frejaeid.R.string.header_label_title_organisationEid),
                getString(com.ralvivia.mobile.frejaeid.R.string.header_label_description_organisationEid));
        builder.setContactSupport();

        // The toolbar is stored in the inherited toolbar field as well as returned.
        toolbar = builder.build();
        return toolbar;
    }

    private static final String TAG = OrganisationIdActivity.class.getSimpleName();
}

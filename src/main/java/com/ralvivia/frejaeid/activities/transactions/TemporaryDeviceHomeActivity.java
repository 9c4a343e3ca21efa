/*
 * Runs the home screen of a temporary device, showing the connected relying party's card, a
 * countdown of the time left, and any pending transaction to confirm. In onResume it fetches
 * organisations, subscribes to status and transaction updates, and either resumes a stored
 * reference or subscribes for new requests. When a request arrives, openPendingTransaction checks
 * its required version and starts the matching confirmation screen. The countdown timer started by
 * startCountdown is cancelled in onPause. Static helpers that take the activity as an argument
 * expose its private fields and methods outside the class.
 */
package com.ralvivia.frejaeid.activities.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core2.AnalyticsEvent;
import core.Callback;
import app.core2.ConfigManager;
import app.core2.Dispatcher;
import app.core2.ErrorDialog;
import app.core2.EventParam;
import app.core2.EventTracker;
import core.IdentityStore;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import common.TransactionOverview;
import app.core2.OrganisationIdController;
import app.core2.Transaction;
import app.core2.PopupType;
import app.core2.RelyingPartyInfo2;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import core.StatusNotifier;
import core.TemporaryDeviceService;
import core.TransactionMonitor;
import app.core2.TransactionSigner;
import app.core2.TransactionType;
import app.core2.ViewIds;
import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.customviews.NavigationBar;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.general.Logging;
import com.ralvivia.frejaeid.managers.TransactionManagerFactory;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.BuildType;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.frejaeid.services.general.PreferenceStore;

import app.core.___9;

import java.util.HashMap;

/**
 * Home screen of a temporary device: shows the relying party card, the remaining
 * time and opens pending transactions.
 */
public final class TemporaryDeviceHomeActivity extends ToolbarActivity {

	private static final String TAG = TemporaryDeviceHomeActivity.class.getSimpleName();

	/**
	 * Supplies the configured app version that openPendingTransaction compares against each
	 * transaction's required version.
	 */
	private final ConfigManager sessionRepository = FeidApplication.getInstance().getConfigManager();

	private final IdentityStore identityStore = FeidApplication.getInstance().getIdentityStore();

	private final TimerHelper countDownManager = FeidApplication.getInstance().getTimerHelper();

	private final IntentFactory intentFactory4 = FeidApplication.getInstance().getIntentFactory();

	private final PreferenceStore preferenceStore = FeidApplication.getInstance().getPreferenceStore();

	private final BuildChecks featureToggles = FeidApplication.getInstance().getBuildChecks();

	private final TransactionManagerFactory cardViewFactory = FeidApplication.getInstance().getTransactionManagerFactory();

	private final TransactionMonitor transactionMonitor = FeidApplication.getInstance().getTransactionMonitor();

	private final TransactionSigner pendingRequests = FeidApplication.getInstance().getTransactionSigner();

	private final OrganisationIdController eventBus = FeidApplication.getInstance().getOrganisationIdController();

	private final TemporaryDeviceService relyingPartyLiveData = FeidApplication.getInstance().getTemporaryDeviceService();

	private final StatusNotifier statusNotifier = FeidApplication.getInstance().getStatusNotifier();

	private final Dispatcher toolbarController = FeidApplication.getInstance().getDispatcher();

	/**
	 * Holds the timer from the latest startCountdown so onPause can cancel it; null until
	 * startCountdown has run.
	 */
	private CountDownTimer countDownTimer;

	/**
	 * Set by showRelyingParty; disconnectDevice and onDisconnected read its id, so they throw
	 * NullPointerException if it is still null.
	 */
	private RelyingPartyInfo2 relyingParty;

	/**
	 * Created lazily by findViewWithCache, so it is null until the first lookup.
	 */
	private HashMap<Integer, View> viewCache;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.ralvivia.mobile.frejaeid.R.layout.activity_temporary_device_home);

		NavigationBar navigationBar = (NavigationBar) findViewWithCache(ViewIds.navigation_profile);
		navigationBar.setOnScanTabClickListener(new TemporaryDeviceScanClickListener(this));

		// The explore and settings tabs are hidden on a temporary device
		RelativeLayout explorePanel = (RelativeLayout) navigationBar.findCachedView(ViewIds.tab_bar_explore);
		// Visibility 8 is View.GONE, so the hidden tabs also take no layout space.
		explorePanel.setVisibility(8);

		LinearLayout settingsPanel = (LinearLayout) navigationBar.findCachedView(ViewIds.tab_bar_settings);
		settingsPanel.setVisibility(8);

		TextView disconnectButton = (TextView) findViewWithCache(ViewIds.disconnectButton);
		disconnectButton.setOnClickListener(new TemporaryDeviceDisconnectClickListener(this));
	}

	/**
	 * Stores the relying party, builds its overview card and appends the card's layout to the
	 * holder view. Each call adds one more card.
	 */
	public static final void showRelyingParty(TemporaryDeviceHomeActivity activity, RelyingPartyInfo2 organisation) {
		activity.relyingParty = organisation;
		TransactionOverview cardView = activity.cardViewFactory.createOverview(activity, organisation);
		LinearLayout cardLayout = cardView.getLayout();
		cardLayout.setOnClickListener(new OrganisationCardClickListener(cardView));

		RelativeLayout layoutHolder = (RelativeLayout) activity.findViewWithCache(ViewIds.organisationId_card_layout_holder);
		layoutHolder.addView(cardLayout);
	}

	public static final void disconnectDevice(TemporaryDeviceHomeActivity activity) {
		// Passes the stored relying party's id to the service, with a callback that receives the
		// outcome of the disconnect.
		activity.relyingPartyLiveData.disconnect(activity.relyingParty.getRelyingPartyId(), new TemporaryDeviceBindCallback(activity));
	}

	private void subscribeToDeviceRequests() {
		// Each incoming event runs openPendingTransaction and ignores the nonce. An error response
		// is logged with the error code appended to the message, then shown in an error dialog.
		pendingRequests.requestTransactions(new Callback() {
			@Override
			public void onEvent(String requestNonce) {
				openPendingTransaction(TemporaryDeviceHomeActivity.this);
			}

			@Override
			public void onResponse(MobileErrorCode errorCode) {
				FeidApplication application = FeidApplication.getInstance();
				Logging.logError(application.getLogger(), ___9.___78(23602) + errorCode, null, 2);

				BaseActivity activity = TemporaryDeviceHomeActivity.this;
				activity.showPopup(new ErrorDialog(activity, errorCode, null, null));
			}
		});
	}

	public static final void openPendingTransaction(TemporaryDeviceHomeActivity activity) {
		// In MOCK builds no transaction lookup happens, but the stored id is still cleared at the
		// end.
		if (!activity.featureToggles.isBuildType(BuildType.MOCK)) {

			TransactionSigner requests = activity.pendingRequests;
			Transaction request = requests.findLoginTransaction();

			if (request != null) {
				// Opens the request only if its required version code is at most the configured
				// one. For example, required 5 against configured 4 returns early and keeps the
				// stored id. A null request skips this check and clears the id.
				if (request.getRequiredVersion().getCode() <= activity.sessionRepository.getConfig().getVersion().getCode()) {
					ScreenRoute route;
					// LOGIN transactions go to the login confirmation screen, and every other type
					// goes to the generic confirmation screen.
					route = request.getType() == TransactionType.LOGIN
							? ScreenRoute.LOGIN_CONFIRM_TRANSACTION_ACTIVITY
							: ScreenRoute.CONFIRM_TRANSACTION_ACTIVITY;
					Intent intent = activity.intentFactory4.createIntent(route);
					intent.putExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY, request);
					activity.startActivity(intent);
				} else {
					return; // A transaction requiring a newer version than the configured one is not opened
				}
			}
		}
		// Reached after a transaction is opened, when no request is found, or in MOCK builds, so
		// the stored reference is not resumed again on the next onResume.
		activity.preferenceStore.clearStoredId();
	}

	public static final void onDisconnected(TemporaryDeviceHomeActivity activity) {
		EventTracker tracker = FeidApplication.getInstance().getEventTracker();
		// Records the disconnect together with the relying party id before showing a single-button
		// success popup whose listener is a reset handler.
		tracker.logEvent(AnalyticsEvent.DISCONNECT_TEMPORARY_DEVICE,
				new EventParam[]{new EventParam<>(ScreenName.RELYING_PARTY_ID, activity.relyingParty.getRelyingPartyId())});

		InfoPopup.Builder popupBuilder = new InfoPopup.Builder(PopupType.SUCCESS);
		popupBuilder.setTitle(com.ralvivia.mobile.frejaeid.R.string.popup_temporaryDeviceDisconnected_title);
		popupBuilder.setListener(new TemporaryDeviceResetListener(activity));
		popupBuilder.singleButton();
		activity.showPopup(popupBuilder.build());
	}

	public static final void startCountdown(TemporaryDeviceHomeActivity activity, long remainingTime) {
		// Draws the label at once, so the time shows before the timer reports anything.
		activity.renderTimer(remainingTime);

		// The timer gets the remaining time twice and an interval of 60000 ms, one minute, which
		// matches the label's minute resolution.
		TemporaryDeviceCountdownTimer timer = new TemporaryDeviceCountdownTimer(activity, remainingTime, remainingTime, 60000L);
		activity.countDownTimer = timer;
		activity.countDownManager.startCountDown(timer);
	}

	@Override
	public void onPause() {
		super.onPause();

		CountDownTimer timer = countDownTimer;
		if (timer != null) {
			// Cancelling here stops the countdown while the screen is not visible; onResume does
			// not restart it directly.
			countDownManager.cancelCountDown(timer);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes any dialog still open before the subscriptions below are set up again.
		dismissDialog();
		eventBus.getOrganisations(new TemporaryDeviceCountdownCallback(this));

		statusNotifier.subscribe(new TemporaryDeviceTransactionCallback(this));

		String deviceId = preferenceStore.getStoredId();
		// An empty stored id means there is no earlier reference to resume, so the activity
		// listens for new requests instead. Otherwise it asks for the data to sign for that
		// reference.
		if (MediaSessionCompat.isNullOrEmpty(deviceId)) {
			subscribeToDeviceRequests();
		} else {
			pendingRequests.requestDataToSignForReference(deviceId, new TemporaryDeviceErrorHandler(this));
		}

		transactionMonitor.subscribe(new TemporaryDeviceTransactionsCallback(this));
	}

	public static final IdentityStore getIdentityStore(TemporaryDeviceHomeActivity activity) {
		return activity.identityStore;
	}

	public static final ConfigManager getSessionRepository(TemporaryDeviceHomeActivity activity) {
		return activity.sessionRepository;
	}

	public static final OrganisationIdController getEventBus(TemporaryDeviceHomeActivity activity) {
		return activity.eventBus;
	}

	public static final StatusNotifier getStatusNotifier(TemporaryDeviceHomeActivity activity) {
		return activity.statusNotifier;
	}

	public static final Dispatcher getToolbarController(TemporaryDeviceHomeActivity activity) {
		return activity.toolbarController;
	}

	public static final String getTag() {
		return TAG;
	}

	public static final PreferenceStore getPreferenceStore(TemporaryDeviceHomeActivity activity) {
		return activity.preferenceStore;
	}

	public static final void accessSubscribeToDeviceRequests(TemporaryDeviceHomeActivity activity) {
		activity.subscribeToDeviceRequests();
	}

	public static final void accessRenderTimer(TemporaryDeviceHomeActivity activity, long remainingTime) {
		activity.renderTimer(remainingTime);
	}

	/**
	 * Shows the remaining time, given in milliseconds, as hours and minutes.
	 */
	private void renderTimer(long remainingTime) {
		// The remaining time arrives in milliseconds and is shown as whole hours plus the minutes
		// left over.
		long seconds = 1000;
		long minutes = 60;

		long timeLeftSeconds = remainingTime / seconds;
		long timeLeftMinutes = timeLeftSeconds / minutes;
		long timeLeftHours = timeLeftMinutes / minutes;

		TextView countDownLabel = (TextView) findViewWithCache(ViewIds.temporary_device_timer_label);

		// Worked example: 5,400,000 ms gives 5,400 s, 90 min and 1 h, so the arguments are the
		// label text, 1, and 90 − 60 × 1 = 30. Seconds are dropped.
		Object[] args = new Object[]{
				MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.temporaryDevice_timer_label),
				timeLeftHours,
				timeLeftMinutes - minutes * timeLeftHours};

		String formattedLabel = String.format(___9.___78(24682), args);
		countDownLabel.setText(formattedLabel);
	}

	public View findViewWithCache(int id) {
		// Views are looked up once and reused from the map. A lookup that returns null is stored
		// as null and tried again on the next call.
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	public void refresh() {
		// Subscribes again for transaction requests, using the same callback as onResume.
		subscribeToDeviceRequests();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 42 is handled: that child's result code becomes this activity's
		// result, and the activity closes. Results with other request codes are ignored.
		if (requestCode == 42) {
			setResult(resultCode);
			finish();
		}
	}

	@Override
	public ToolbarDropdownFragment createToolbar() {
		ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
		builder.setHeaderLines(MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_title_temporary_device),
				MediaSessionCompat.getString(com.ralvivia.mobile.frejaeid.R.string.header_label_description_temporary_device));
		builder.hideBackButton();
		ToolbarDropdownFragment toolbarConfig = builder.build();
		// Keeps the built toolbar in the inherited field as well as returning it to the caller.
		toolbar = toolbarConfig;
		return toolbarConfig;
	}

}

/*
 * Shows a QR code that carries the shared control code, and keeps shared control alive while the
 * screen is resumed. The constructor takes its services from the application singleton and builds
 * a URL format from the configured base URL. onCreate turns the control code into a payload,
 * URL-encodes it into that format and requests the image, which QrCodeImageCallback then draws. It
 * also registers ControlActivationCallback and sets the window to full brightness. Between
 * onResume and onPause, a Timer runs StatusPollTask every 30 seconds to extend the shared control
 * TTL.
 */
package com.ralvivia.frejaeid.activities.sharedControl;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.QrCodeParser;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.frejaeid.services.general.WindowBrightness;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Timer;

import app.core2.AddressRepository;
import app.core2.Checks;
import app.core2.EventParam;
import common.RequestParam;
import common.RequestType;
import app.core2.SharedControlManager;
import app.core2.StringBuilderFactory;
import app.core2.TlsRequestFactory;

public final class SharedControlQrCodeActivity extends ToolbarActivity {

    /**
     * This is the class's simple name, which the callbacks in this package reach through
     * getLogTag.
     */
    private static final String TAG;
    /**
     * A new Timer is created on each onResume and cancelled in onPause. A java.util.Timer cannot
     * take new tasks once it is cancelled, so the old one is never reused.
     */
    private Timer pollTimer;
    private final AddressRepository config;
    private final TimerHelper taskScheduler;
    private final QrCodeParser sharedControlService;
    private final SharedControlManager qrDataSource;
    private final ImageProcessor qrRenderer;
    private final WindowBrightness brightnessController;
    private final TlsRequestFactory qrService;
    /**
     * The same 30000 ms value is used as both the first delay and the period, so the first TTL
     * extension comes 30 s after resume.
     */
    private final long refreshIntervalMillis;
    /**
     * The base URL plus a format pattern; String.format places the encoded payload into it.
     */
    private final String qrUrlFormat;
    /**
     * Maps a view id to its View for _$_findCachedViewById and is created on the first lookup.
     */
    private java.util.HashMap _$_findViewCache;

    static {
        String message = NativeBridge.resolve(30490);
        String simpleName = SharedControlQrCodeActivity.class.getSimpleName();
        Checks.notNullValue(simpleName, message);
        TAG = simpleName;
    }

    public SharedControlQrCodeActivity() {
        // The same message is reused for all seven null checks on the application instance below.
        String message = NativeBridge.resolve(30491);
        FeidApplication application = FeidApplication.getInstance();
        Checks.notNullValue(application, message);
        qrService = application.getTlsRequestFactory();

        application = FeidApplication.getInstance();
        Checks.notNullValue(application, message);
        config = application.getAddressRepository();

        application = FeidApplication.getInstance();
        Checks.notNullValue(application, message);
        qrRenderer = application.getImageProcessor();

        application = FeidApplication.getInstance();
        Checks.notNullValue(application, message);
        brightnessController = application.getWindowBrightness();

        application = FeidApplication.getInstance();
        Checks.notNullValue(application, message);
        sharedControlService = application.getQrCodeParser();

        application = FeidApplication.getInstance();
        Checks.notNullValue(application, message);
        taskScheduler = application.getTimerHelper();

        application = FeidApplication.getInstance();
        Checks.notNullValue(application, message);
        qrDataSource = application.getSharedControlManager();

        // config must already be assigned here, because the format is built from its base URL
        // while the activity is being constructed.
        qrUrlFormat = config.getBaseUrl() + NativeBridge.resolve(30492);
        refreshIntervalMillis = (long) 30000;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_shared_control_qr_code);
            RequestType requestType = RequestType.SHARED_CONTROL;
            // The only parameter is the shared control code taken from the manager.
            EventParam[] params = {new EventParam<>(RequestParam.SHARED_CONTROL_CODE, qrDataSource.getControlCode())};
            // Payload: request type followed by '|' and each parameter as code '#' value
            String payload = StringBuilderFactory.create(NativeBridge.resolve(30495)).append(requestType.getCode()).append('|').toString();
            // Example: with request type code R, parameter code P and control code 1234, the loop
            // turns prefix+"R|" into prefix+"R|P#1234". A second parameter would follow directly
            // after, with no separator between them.
            for (EventParam param : params) {
                RequestParam key = (RequestParam) param.getFirst();
                String value = (String) param.getSecond();
                payload = StringBuilderFactory.create(payload).append(key.getCode()).append('#').append(value).toString();
            }
            // Encoding turns '|' into %7C and '#' into %23, so both stay inside the encoded value.
            // An unencoded '#' would start the URL fragment. displayName() supplies the charset
            // name that the String overload of URLEncoder.encode expects.
            String encodedPayload = URLEncoder.encode(payload, StandardCharsets.UTF_8.displayName());
            String qrUrl = String.format(qrUrlFormat, new Object[]{encodedPayload});
            String message = NativeBridge.resolve(30496);
            Checks.notNullValue(qrUrl, message);
            qrService.requestImage(new QrCodeImageCallback(this, qrUrl),
                    qrUrl,
                    1500,
                    4);

            // The manager keeps this callback, and on activation the callback sends this activity
            // to the transactions screen.
            qrDataSource.setOnSharedControlActivated(new ControlActivationCallback(this));
            brightnessController.setBrightness(this.getWindow(), 1.0f);
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged rather than wrapped. This includes the checked
            // UnsupportedEncodingException that URLEncoder.encode declares.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPause() {
        // Cancelling here means TTL extensions run only between onResume and onPause.
        this.taskScheduler.cancelTimer(pollTimer);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timer timer = new Timer();
        this.pollTimer = timer;
        // The first extension runs 30000 ms after resume, then again every 30000 ms until onPause
        // cancels the timer.
        this.taskScheduler.scheduleRepeating(timer, this.refreshIntervalMillis, this.refreshIntervalMillis, new StatusPollTask(this));
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        // A null from findViewById is also stored, but it fails this check, so a missing id is
        // looked up again on every call.
        if (view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        String message = NativeBridge.resolve(30497);
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setCloseOnBack();
        builder.setTitle(MediaSessionCompat.getString(R.string.header_label_status_sharedControl));
        toolbar = builder.build();
        Checks.notNullValue(toolbar, message);
        return toolbar;
    }

    /**
     * These static accessors let the callback classes in this package read the activity's private
     * fields.
     */
    public static final ImageProcessor getQrRenderer(final SharedControlQrCodeActivity sharedControlQrCodeActivity) {
        return sharedControlQrCodeActivity.qrRenderer;
    }

    public static final SharedControlManager getQrDataSource(final SharedControlQrCodeActivity sharedControlQrCodeActivity) {
        return sharedControlQrCodeActivity.qrDataSource;
    }

    public static final String getLogTag() {
        return TAG;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

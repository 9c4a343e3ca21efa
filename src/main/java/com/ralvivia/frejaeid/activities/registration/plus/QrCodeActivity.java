/*
 * Displays a QR code encoded from a KeyPair2 taken from the launching intent, along with the
 * stored avatar, the document title and, for DEMO addresses, a watermark.
 * SecureRequestClient.encodeRequest builds the QR content and QrCodeGenerator draws it, once in
 * onCreate and again on a Timer while the screen is resumed. A QrCodeStatusListener registered on
 * resume calls startUpgradeCheck, which registers a PlusUpgradeListener with the status service;
 * that listener uses getSession and getStatusService to store the new account status.
 */
package com.ralvivia.frejaeid.activities.registration.plus;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.DocumentTitleProvider;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.frejaeid.services.general.QrCodeGenerator;
import com.ralvivia.frejaeid.services.general.TimerHelper;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import java.util.Timer;

import app.core2.ActivityException;
import app.core2.AddressType;
import app.core2.KeyPair2;
import app.core2.ConfigManager;
import app.core2.ErrorCode;
import app.core2.FadeAnimation;
import core.ListenerRegistry;
import app.core2.SecureRequestClient;
import core.StatusService;

/**
 * Shows a QR code built from the KeyPair2 (the PIN) passed in the intent, rebuilt every 20 seconds while
 * the screen is resumed, and listens for a status event that starts the Plus upgrade check.
 */
public class QrCodeActivity extends ToolbarActivity {

    private static final String TAG = QrCodeActivity.class.getSimpleName();

    /**
     * Intent extra key made of the package name plus a NativeBridge string; callers must put the
     * KeyPair2 under this same key.
     */
    public static final String EXTRA_DOCUMENT_KEY =
            QrCodeActivity.class.getPackage().getName() + NativeBridge.getString(14110);

    /**
     * Used as both the first delay and the period, in milliseconds.
     */
    private static final long QR_REFRESH_DELAY = 20000L;

    private final ConfigManager session;
    private final QrCodeGenerator qrCodeGenerator;
    private final ImageProcessor imageProcessor;
    private final AvatarStorage avatarStore;
    private final DocumentTitleProvider documentNameProvider;
    private final ByteArrays pollingService;
    private final TimerHelper scheduler;
    private final ListenerRegistry statusRegistry;
    private final SecureRequestClient qrContentBuilder;
    private final StatusService statusService;

    private KeyPair2 document;
    private Timer refreshTimer;
    private QrCodeStatusListener statusListener;
    private ImageView avatarView;

    /**
     * Every service is taken from the application singleton during construction, so
     * FeidApplication must be ready before the activity is instantiated.
     */
    public QrCodeActivity() {
        session = FeidApplication.getInstance().getConfigManager();
        qrCodeGenerator = FeidApplication.getInstance().getQrCodeGenerator();
        imageProcessor = FeidApplication.getInstance().getImageProcessor();
        avatarStore = FeidApplication.getInstance().getAvatarStorage();
        documentNameProvider = FeidApplication.getInstance().getDocumentTitleProvider();
        pollingService = FeidApplication.getInstance().getByteArrays();
        scheduler = FeidApplication.getInstance().getTimerHelper();
        statusRegistry = FeidApplication.getInstance().getListenerRegistry();
        qrContentBuilder = FeidApplication.getInstance().getSecureRequestClient();
        statusService = FeidApplication.getInstance().getStatusService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_layout);

        avatarView = findViewById(R.id.imageView_face);

        // Runs only when an avatar is stored; a failure while loading or converting it becomes an
        // ActivityException with AVATAR_PHOTO_READ_ERROR.
        if (avatarStore.hasAvatar()) {
            try {
                final Bitmap faceImage = avatarStore.loadAvatar();
                final Bitmap faceImageCircle = imageProcessor.toCircle(faceImage);

                // onCreate already runs on the UI thread, so runOnUiThread executes this block at
                // once rather than queueing it.
                runOnUiThread(() -> {
                    avatarView.setImageBitmap(imageProcessor.toCircle(faceImageCircle));
                    Animation animation = new FadeAnimation().createAnimation(null);
                    avatarView.setAnimation(animation);
                });
            } catch (Exception ex) {
                throw new ActivityException(ErrorCode.AVATAR_PHOTO_READ_ERROR, ex);
            }
        }

        // Kept in a field because the timer refresh and onDestroy use it after onCreate returns.
        document = (KeyPair2) getIntent().getSerializableExtra(EXTRA_DOCUMENT_KEY);

        // The first image is drawn here so the screen is not blank during the wait before the
        // first timer tick.
        String qrContent = qrContentBuilder.encodeRequest(document);
        Bitmap qrCode = qrCodeGenerator.generateQrCode(qrContent);

        ImageView qrCodeHolder = findViewById(R.id.qrCode_qrImage);
        qrCodeHolder.setImageBitmap(qrCode);

        TextView documentName = findViewById(R.id.qrCode_label_document);
        documentName.setText(documentNameProvider.getDocumentTitle());

        // The watermark is only ever made visible; for any other address type it keeps the
        // visibility set in the layout.
        if (session.getConfig().getAddressType() == AddressType.DEMO) {
            View watermark = findViewById(R.id.getPlus_qrCode_image_testMode_watermark);
            watermark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the KeyPair2 and unregisters the status listener before the activity goes away; the
     * null check covers a destroy that happens before onCreate reached the intent read.
     */
    @Override
    public void onDestroy() {
        if (document != null) {
            document.clear();
        }
        statusRegistry.unregister(statusListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A cancelled java.util.Timer cannot take new tasks, which is why onResume builds a new
        // Timer every time.
        scheduler.cancelTimer(refreshTimer);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is registered on every resume in place of the one before, so it keeps
        // listening in the background; onDestroy unregisters it.
        statusRegistry.unregister(statusListener);
        statusListener = new QrCodeStatusListener(this);
        statusRegistry.register(statusListener);
        refreshTimer = new Timer();

        // Runs on the Timer thread and hands the ImageView bitmap to the UI thread.
        Runnable refreshQrCode = () -> {
            Bitmap newQrImage = createQrBitmap();
            runOnUiThread(() -> showQrImage(newQrImage));
        };

        // The delay equals the period, so after a resume at 0 s the code is redrawn at 20 s, 40 s
        // and so on; a pause at 50 s cancels the redraw due at 60 s.
        scheduler.scheduleRepeating(refreshTimer, QR_REFRESH_DELAY, QR_REFRESH_DELAY,
                refreshQrCode);
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        // The logo follows the account status stored in the session profile at the moment the
        // toolbar is built.
        ToolbarDropdownFragment.Builder toolbarBuilder = new ToolbarDropdownFragment.Builder(this);
        toolbarBuilder.setLogotype(session.getConfig().getAccountStatus());
        toolbarBuilder.setCloseOnBack();
        toolbarBuilder.hideDividers();
        toolbar = toolbarBuilder.build();

        return toolbar;
    }

    /**
     * The empty body means this screen applies no margin to the toolbar container.
     */
    @Override
    public void applyToolbarMargin(ViewGroup toolbarContainer) {
    }

    /**
     * Looks the ImageView up again on each call; the refresh task calls it only on the UI thread.
     */
    private void showQrImage(Bitmap newQrImage) {
        ImageView qrImage = findViewById(R.id.qrCode_qrImage);
        qrImage.setImageBitmap(newQrImage);
    }

    /**
     * Rebuilds the QR content from the stored document; it runs on the Timer thread, so it must
     * not touch views.
     */
    private Bitmap createQrBitmap() {
        String qrContent = qrContentBuilder.encodeRequest(document);
        return qrCodeGenerator.generateQrCode(qrContent);
    }

    @Override
    public void onBackPressed() {
        // Transactions are opened before finish, so leaving by back lands there and this screen
        // does not stay behind it.
        openTransactions();
        finish();
    }

    /**
     * Called by QrCodeStatusListener; each call registers one more PlusUpgradeListener with the
     * status service.
     */
    public static void startUpgradeCheck(QrCodeActivity activity) {
        activity.statusService.register(new PlusUpgradeListener(activity));
    }

    /**
     * These static accessors let the listeners in this package reach the activity's private
     * session and status service.
     */
    public static ConfigManager getSession(QrCodeActivity activity) {
        return activity.session;
    }

    public static StatusService getStatusService(QrCodeActivity activity) {
        return activity.statusService;
    }
}

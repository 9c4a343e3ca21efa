/*
 * Shows an intro screen with a playing instruction video before the user scans an identity
 * document. onCreate gets the enter-data session from the secure request client, or from the saved
 * instance state if the client has none. From that session it fills a two-line title and a
 * formatted, partly bold description. Each onResume builds a video URL from a template, using the
 * user's country and the document spec, and plays it; onPause pauses the video. Continue and back
 * each record an analytics event, and continue opens the bad-document-photos info screen.
 */
package com.ralvivia.frejaeid.activities.registration.extended.scanDocumentInfo;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.TextView;

import app.core.NativeBridge;
import app.core2.AddressRepository;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.DocumentSpec;
import app.core2.DocumentType;
import app.core2.EnterDataSession;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;
import app.core2.Strings;
import app.core2.UserProfile;
import app.core2.ViewIds;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.FeidVideoView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.mobile.frejaeid.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class ScanDocumentIntroVideoInfoActivity extends InfoActivity {
    private final String tag;
    /**
     * Bundle key for the session. onSaveInstanceState writes under it and onCreate reads under it,
     * so both sides must keep using this one field.
     */
    private final String savedStateKey;
    private final IntentFactory intentFactory;
    private final ConfigManager configManager;
    private final SecureRequestClient secureRequestClient;
    private final AddressRepository addressRepository;
    private EnterDataSession enterDataSession;
    /**
     * Set in onCreate and read in onResume to build the video URL, so onCreate must run first.
     */
    private DocumentSpec documentSpec;
    private String documentLabel;
    private FeidVideoView videoView;
    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private HashMap viewCache;

    public ScanDocumentIntroVideoInfoActivity() {
        tag = ScanDocumentIntroVideoInfoActivity.class.getSimpleName();
        savedStateKey = NativeBridge.getString(11002);
        intentFactory = FeidApplication.getInstance().getIntentFactory();
        configManager = FeidApplication.getInstance().getConfigManager();
        secureRequestClient = FeidApplication.getInstance().getSecureRequestClient();
        addressRepository = FeidApplication.getInstance().getAddressRepository();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnterDataSession deviceInfo = secureRequestClient.getDeviceInfo();
        // Falls back to the session kept in the saved instance state
        if (deviceInfo == null) {
            Serializable serializable;
            if (savedInstanceState != null) {
                // A null bundle, as on a first launch, is treated like a bundle without the key.
                serializable = savedInstanceState.getSerializable(savedStateKey);
            } else {
                serializable = null;
            }
            if (serializable == null) {
                // With no session from the client or the bundle, every later step would lack its
                // data, so creation stops here with a NullPointerException.
                throw new NullPointerException(NativeBridge.getString(11014));
            }
            // The cast relies on the bundle value being the EnterDataSession that
            // onSaveInstanceState stored.
            deviceInfo = (EnterDataSession) serializable;
        }
        this.enterDataSession = deviceInfo;
        this.documentSpec = deviceInfo.getApplyForExtendedEventBean().getDocumentSpec();
        this.documentLabel = this.enterDataSession.getDocumentLabel();
        // Kept in a field because onResume and onPause both use the video view after creation.
        this.videoView = (FeidVideoView) findCachedView(ViewIds.instructionVideoView);
        TextView titleLabel = (TextView) findCachedView(ViewIds.ocrScanInfo_label_title);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(MediaSessionCompat.getString(R.string.ocr_infoScreen_title));
        stringBuilder.append("\n");
        stringBuilder.append(this.documentLabel);
        // The title is the localized heading, a newline, then the document label, so the label
        // sits on a second line.
        titleLabel.setText(stringBuilder.toString());
        TextView descriptionLabel = (TextView) findCachedView(ViewIds.ocrScanInfo_label_description);
        // Arrays.copyOf with length 3 returns a same-length copy of the three strings, which fill
        // the format template's arguments in order: description, then instruction 1, then
        // instruction 2.
        Object[] objArr = Arrays.copyOf(new Object[]{MediaSessionCompat.getString(R.string.ocr_InfoScreen_description), MediaSessionCompat.getString(R.string.ocr_InfoScreen_instruction_1), MediaSessionCompat.getString(R.string.ocr_InfoScreen_instruction_2)}, 3);
        String description = String.format(NativeBridge.getString(11012), objArr);
        // Bold styling is applied twice: first to the boldText_1 phrase in the formatted text,
        // then to boldText_2 in that result.
        descriptionLabel.setText(MediaSessionCompat.withBoldStringRes(MediaSessionCompat.withBoldStringRes(description, R.string.ocr_InfoScreen_boldText_1), R.string.ocr_InfoScreen_boldText_2));
    }

    @Override
    public void onResume() {
        super.onResume();
        UserProfile profile = this.configManager.getConfig();
        String countryCode = profile.getCountryCode();
        DocumentSpec documentSpec = this.documentSpec;
        String countryPart;
        // Only a country code that maps to UNITED_KINGDOM gets the first path segment; every other
        // code gets the second.
        if (DocumentType.fromCountryCode(countryCode) == DocumentType.UNITED_KINGDOM) {
            countryPart = NativeBridge.getString(11019);
        } else {
            countryPart = NativeBridge.getString(11020);
        }
        // First substitution puts the country segment into the URL template.
        String url = Strings.replace(NativeBridge.getString(11021), NativeBridge.getString(11022), countryPart, false, 4, null);
        // The enum constant's name, lowercased with the default locale, becomes the document part
        // of the URL.
        String lowerCase = documentSpec.name().toLowerCase();
        // Second substitution fills the document placeholder, giving the final video URL.
        String videoUrl = Strings.replace(url, NativeBridge.getString(11024), lowerCase, false, 4, null);
        FeidVideoView feidVideoView = this.videoView;
        // The listener is set again on every resume, replacing the earlier one; returning true
        // tells MediaPlayer the error was handled.
        feidVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // Playback errors are reported as handled
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                ScanDocumentIntroVideoInfoActivity.getTag(ScanDocumentIntroVideoInfoActivity.this);
                return true;
            }
        });
        // Playback is started from the URL on every resume, after the pause done in onPause.
        feidVideoView.playVideo(videoUrl);
    }

    public static final String getTag(ScanDocumentIntroVideoInfoActivity activity) {
        return activity.tag;
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.btn_continue;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_scan_document_info;
    }

    /**
     * Sweden gets an expandable header and the add-document registration step; every other country
     * gets a plain header and no step.
     */
    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.showBackButton();
        builder.showHelpButton();
        if (this.configManager.isSweden()) {
            builder.setStatusLabel(MediaSessionCompat.getString(R.string.header_label_status_account_status));
            builder.setExpandableHeader(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data), false);
            builder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
        } else {
            builder.setStatusLabel(MediaSessionCompat.getString(R.string.header_label_status_adding_data));
            builder.setHeader(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data));
        }
        ToolbarDropdownFragment toolbarDropdownFragment = builder.build();
        // The toolbar is stored in the inherited field as well as returned.
        this.toolbar = toolbarDropdownFragment;
        return toolbarDropdownFragment;
    }

    @Override
    public void onNextPressed() {
        FeidApplication instance = FeidApplication.getInstance();
        instance.getAnalytics().track(AnalyticsEvent.SCAN_DOCUMENT_INFO_CONTINUE_BUTTON_CLICK);
        startActivity(this.intentFactory.createIntent(ScreenRoute.SCAN_DOCUMENT_BAD_DOCUMENT_PHOTOS_INFO_ACTIVITY));
    }

    @Override
    public void onBackPressed() {
        // The event is tracked after super.onBackPressed has run, the reverse order of the selfie
        // confirmation screen.
        super.onBackPressed();
        FeidApplication instance = FeidApplication.getInstance();
        instance.getAnalytics().track(AnalyticsEvent.SCAN_DOCUMENT_INFO_BACK_BUTTON_CLICK);
    }

    @Override
    public void onPause() {
        FeidVideoView feidVideoView = this.videoView;
        // The video is paused before super.onPause, while the view is still active.
        feidVideoView.pauseVideo();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String str = this.savedStateKey;
        EnterDataSession enterDataSession = this.enterDataSession;
        // Stores the session so a later onCreate can recover it when the client has none.
        outState.putSerializable(str, enterDataSession);
    }

    /**
     * Looks the id up in the cache and calls findViewById only on a miss; a null result is stored
     * but reads as a miss, so it is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}

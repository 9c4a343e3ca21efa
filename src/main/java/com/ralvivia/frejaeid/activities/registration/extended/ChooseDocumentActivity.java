/*
 * Lets the user pick an identity document type and routes the choice into the scan flow. The
 * constructor gathers helpers from the application and builds one click listener. onCreate
 * inflates the country's document layout and wires that listener to each direct child. A click
 * stores the type and name, and selectDocument then does one of three things: it hands passports
 * in test builds to a separate launcher, stops at a popup when NFC is missing or switched off, or
 * calls startScanIntro. onStart posts a scroll to the bottom plus a two-second animation that any
 * touch cancels.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.DocumentTypeItemView;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.BuildChecks;
import com.ralvivia.frejaeid.services.general.DocumentChooserHelper;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.NfcPassportReader;
import com.ralvivia.frejaeid.services.general.ScanPermissionChecker;
import com.ralvivia.frejaeid.services.general.StyledText;
import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.DevScanLauncher;
import app.core2.DocumentDataEditor;
import app.core2.DocumentSpec;
import app.core2.DocumentType;
import app.core2.EnterDataSession;
import app.core2.EventParam;
import app.core2.InfoPopup;
import app.core2.PopupType;
import app.core2.ScreenName;
import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

/**
 * Displays available document types to the user. Allows scanning NFC identification document with
 * the help of NFC.
 */
public class ChooseDocumentActivity extends ToolbarActivity {

    /**
     * Receives the selected document and the EnterDataSession in startScanIntro, and is also
     * handed to the test scan launcher.
     */
    private final SecureRequestClient documentSession;
    private final IntentFactory intentFactory3;
    private final DocumentChooserHelper documentConfig;
    private final ConfigManager accountStatus;
    private final NfcPassportReader nfcManager;
    private final ScanPermissionChecker scanSupport;
    private final BuildChecks documentCapabilities;

    /**
     * One listener is shared by all document rows. It casts the clicked view to
     * DocumentTypeItemView, so every child of the inflated layout must be of that type.
     */
    private View.OnClickListener documentClickListener;
    /**
     * Set by animateScrollToBottom; the scroll view's touch listener cancels it and sets it back
     * to null.
     */
    private ObjectAnimator scrollAnimator;
    /**
     * Kept in fields because startScanIntro can also run later from the Sweden no-NFC popup
     * button, after selectDocument has returned.
     */
    private DocumentSpec selectedDocument;
    private String selectedName;
    private ScrollView scrollView;

    /**
     * Constructor which creates required helpers.
     */
    public ChooseDocumentActivity() {
        documentSession = FeidApplication.getInstance().getSecureRequestClient();
        intentFactory3 = FeidApplication.getInstance().getIntentFactory();
        documentConfig = FeidApplication.getInstance().getDocumentChooserHelper();
        accountStatus = FeidApplication.getInstance().getConfigManager();
        nfcManager = FeidApplication.getInstance().getNfcPassportReader();
        scanSupport = FeidApplication.getInstance().getScanPermissionChecker();
        documentCapabilities = FeidApplication.getInstance().getBuildChecks();
        documentClickListener = view -> {
            DocumentTypeItemView item = (DocumentTypeItemView) view;
            selectDocument(item.getDocType(), item.getDocName());
            // Logged after selectDocument returns, so the event is sent even when a popup or the
            // test launcher takes over.
            FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.CHOOSE_DOCUMENT_SELECT_DOCUMENT_CLICK,
                    new EventParam<>(ScreenName.DOCUMENT_TYPE, item.getDocType().name()));
        };
    }

    /**
     * Stores the selected document and starts the scan flow when the document can be used.
     */
    private void selectDocument(DocumentSpec docType, String docName) {
        selectedDocument = docType;
        selectedName = docName;
        /**
         * Test builds hand passports over to a separate scan flow.
         */
        if (documentCapabilities.isTestBuild()
                && docType == DocumentSpec.PASSPORT) {
            DevScanLauncher.INSTANCE.launch(documentSession, this);
            return;
        }

        // Types that scanSupport does not allow skip every NFC check and go straight to
        // startScanIntro.
        if (scanSupport.isAllowed(docType)) {
            /**
             * Checks whether NFC is supported by the device and throws popups with responses
             * if not.
             */
            if (!nfcManager.isNfcSupported()) {
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.CHOOSE_DOCUMENT_POPUP_NO_NFC_ON_DEVICE_CLICK);
                // The choice depends on the account's country code rather than on the document
                // type.
                if (accountStatus.getConfig().getCountryCode().equals(DocumentType.SWEDEN.getCountryCode())) {
                    InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
                    builder.setTitleRes(R.string.nfc_popup_noNfcOnDevice_title_sweden);
                    builder.setDescriptionRes(R.string.nfc_popup_noNfcOnDevice_description_sweden);
                    builder.setButtonTextRes(R.string.btn_continue);
                    // Even without NFC, a Sweden account can continue into the scan intro from
                    // this warning.
                    builder.setOnButtonClick(this::startScanIntro);
                    showPopup(builder.build());
                } else {
                    InfoPopup.Builder builder2 = new InfoPopup.Builder(PopupType.ERROR);
                    builder2.setTitle(getString(R.string.nfc_popup_noNfcOnDevice_title));
                    builder2.setDescription(getString(R.string.nfc_popup_noNfcOnDevice_description));
                    // For other countries this button calls openTransactions, so startScanIntro is
                    // not reached from this popup.
                    builder2.setOnButtonClick(this::openTransactions);
                    showPopup(builder2.build());
                }
                return;
            }
            /**
             * Checks whether NFC is switched on throws popups with responses.
             * if not.
             */
            boolean statusOn = false;
            if (nfcManager.isNfcSupported()) {
                statusOn = nfcManager.getNfcAdapter().isEnabled();
            }
            // When NFC is enabled, the code only logs an event and falls through to
            // startScanIntro. When it is disabled, an info popup appears whose button starts an
            // activity for an intent action from NativeBridge.decode, and the method returns
            // without scanning.
            if (statusOn) {
                FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.CHOOSE_DOCUMENT_PASSPORT_WITH_NFC_SELECTED);
            } else {
                /**
                 * If NFC is supported but switched off.
                 */
                InfoPopup.Builder builder3 = new InfoPopup.Builder(PopupType.INFO);
                builder3.setTitle(getString(R.string.nfc_popup_nfcTurnedOff_title));
                builder3.setDescription(getString(R.string.nfc_popup_nfcTurnedOff_description));
                builder3.setLink(getString(R.string.nfc_popup_nfcTurnedOff_link));
                builder3.setButtonText(getString(R.string.nfc_popup_nfcTurnedOff_btn));
                builder3.setOnButtonClick(() -> ChooseDocumentActivity.this
                        .startActivity(new Intent(NativeBridge.decode(14567))));
                showPopup(builder3.build());
                return;
            }
        }
        // Reached for allowed types with NFC switched on, and for every type that scanSupport does
        // not allow.
        startScanIntro();
    }

    /**
     * Hands the selected document to the session and opens the scan intro screen.
     */
    private void startScanIntro() {
        // Both calls on documentSession read the fields set by selectDocument, so this must only
        // run after a document has been chosen.
        documentSession.setSession(selectedDocument);
        /**
         * Stores the selected document type and name for the scan flow.
         */
        DocumentDataEditor sessionHelper = new DocumentDataEditor();
        sessionHelper.setDocumentType(selectedDocument);
        EnterDataSession documentToSend = new EnterDataSession(sessionHelper);
        documentToSend.setDocumentName(selectedName);
        documentSession.setDeviceInfo(documentToSend);

        startActivity(intentFactory3.createIntent(
                ScreenRoute.SCAN_DOCUMENT_INTRO_VIDEO_INFO_ACTIVITY));
    }

    /**
     * Scrolls to the bottom, then starts a two second scroll animation.
     */
    public void animateScrollToBottom() {
        // Smooth scrolling is turned off in onCreate, so fullScroll jumps at once. The animator
        // then drives a scroll view property, whose name comes from NativeBridge.decode, to 0.
        scrollView.fullScroll(View.FOCUS_DOWN);

        scrollAnimator = ObjectAnimator.ofInt(scrollView, NativeBridge.decode(14566), 0);
        scrollAnimator.setDuration(2000 /*ms*/);
        scrollAnimator.start();
    }

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        setContentView(R.layout.activity_choose_document_scroll);

        // The country option supplies both the name shown in the note and the layout holding the
        // document rows.
        DocumentChooserHelper.CountryOption option = documentConfig.getChooseDocumentOption();

        TextView note = (TextView) findViewById(R.id.chooseDocument_label_note);
        // The uppercased country name is put into the description format, and the same string is
        // passed later to boldFirst so it can be matched in the text.
        String countryName = option.name.toUpperCase();
        String text = String.format(getString(R.string.chooseDocument_label_description_android), countryName);
        String noteLabel = getString(R.string.label_note);

        // The note label is passed to colorFirst and boldFirst and the country name to boldFirst,
        // so those parts of the text are styled.
        StyledText.Builder textBuilder = new StyledText.Builder(text);
        textBuilder.colorFirst(noteLabel, R.color.colorRed);
        StyledText.Builder styledBuilder = textBuilder.boldFirst(noteLabel).boldFirst(countryName);
        note.setText(new StyledText(styledBuilder).getText());

        LinearLayout container = (LinearLayout) findViewById(R.id.chooseDocument_emptyDocumentsLayout);
        // The layout is inflated with no parent and added to the container in the next step;
        // option.layoutId decides which document rows appear.
        LinearLayout docLayout = (LinearLayout) LayoutInflater.from(this).inflate(option.layoutId, null);

        container.addView(docLayout);

        // Only direct children get the listener, so each document row must sit at the top level of
        // that layout.
        for (int i = 0; i < docLayout.getChildCount(); i++) {
            docLayout.getChildAt(i).setOnClickListener(documentClickListener);
        }

        scrollView = (ScrollView) findViewById(R.id.chooseDocument_scrollView);
        scrollView.setSmoothScrollingEnabled(false);

        // Any touch stops a running animation so the user can scroll by hand. Returning false lets
        // the scroll view still handle the touch.
        scrollView.setOnTouchListener((view, event) -> {
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
                scrollAnimator = null;
            }
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.CHOOSE_DOCUMENT_BACK_BUTTON_CLICK);
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting delays the scroll until queued work on the view has run. Because this is in
        // onStart, the jump and animation repeat each time the screen becomes visible again.
        scrollView.post(this::animateScrollToBottom);
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.setContactSupport();
        builder.setCloseOnBack();
        // Sweden accounts get the account-status title, header content with a false flag, and the
        // registration step. Other countries get the adding-data title, with the same two header
        // strings set through setHeaderLines.
        if (accountStatus.isSweden()) {
            builder.setTitle(getString(R.string.header_label_status_account_status));
            builder.setContent(
                    getString(R.string.header_label_title_adding_data),
                    getString(R.string.header_label_description_adding_data),
                    false
            );
            builder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_ADD_DOCUMENT);
        } else {
            builder.setTitle(getString(R.string.header_label_status_adding_data));
            builder.setHeaderLines(
                    getString(R.string.header_label_title_adding_data),
                    getString(R.string.header_label_description_adding_data)
            );
        }
        toolbar = builder.build();
        return toolbar;
    }
}

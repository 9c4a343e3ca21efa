/*
 * Names each navigable screen as an enum constant bound to the activity class that implements it,
 * so callers such as ErrorPopup ask the IntentFactory for a route rather than a class. Every
 * constant carries a current class. Only TEST_ONLY_ACTIVITY also carries an old class, and
 * getOldClass returns null for all the others. Three constants point at AboutFrejaEIDActivity, so
 * an activity class does not identify a single route.
 */
package app.core2;

import com.ralvivia.frejaeid.activities.AboutFrejaEIDActivity;
import com.ralvivia.frejaeid.activities.ExploreActivity;
import com.ralvivia.frejaeid.activities.ProfileActivity;
import com.ralvivia.frejaeid.activities.addNewDevice.ChooseDeviceTypeActivity;
import com.ralvivia.frejaeid.activities.addNewDevice.NewDeviceInfoActivity;
import com.ralvivia.frejaeid.activities.addNewDevice.NewDeviceQrCodeActivity;
import com.ralvivia.frejaeid.activities.addNewDevice.NewDeviceSetPinActivity;
import com.ralvivia.frejaeid.activities.addNewDevice.OldDeviceConfirmActivity;
import com.ralvivia.frejaeid.activities.addNewDevice.OldDeviceInfoActivity;
import com.ralvivia.frejaeid.activities.addNewDevice.TemporaryDeviceSetPinActivity;
import com.ralvivia.frejaeid.activities.general.InternalErrorActivity;
import com.ralvivia.frejaeid.activities.general.SplashActivity;
import com.ralvivia.frejaeid.activities.general.UserRegistrationStepsVerticalCreateAccountInfoActivity;
import com.ralvivia.frejaeid.activities.general.UserRegistrationStepsVerticalVerifiedInPersonInfoActivity;
import com.ralvivia.frejaeid.activities.general.UserRegistrationStepsVerticalVerifiedWithDocumentInfoActivity;
import com.ralvivia.frejaeid.activities.general.qrScanner.QrScannerActivity;
import com.ralvivia.frejaeid.activities.general.qrScanner.QrScannerCameraXActivity;
import com.ralvivia.frejaeid.activities.general.qrScanner.QrScannerZxingActivity;
import com.ralvivia.frejaeid.activities.idCards.MyIdInfoActivity;
import com.ralvivia.frejaeid.activities.idCards.MyIdMenuActivity;
import com.ralvivia.frejaeid.activities.idCards.MyIdPeerToPeerActivity;
import com.ralvivia.frejaeid.activities.idCards.MyIdSsnActivity;
import com.ralvivia.frejaeid.activities.idCards.OrganisationIdActivity;
import com.ralvivia.frejaeid.activities.onboarding.OnboardingActivity;
import com.ralvivia.frejaeid.activities.registration.TestModeActivity;
import com.ralvivia.frejaeid.activities.registration.WebViewActivity;
import com.ralvivia.frejaeid.activities.registration.basic.AcceptConsentActivity;
import com.ralvivia.frejaeid.activities.registration.basic.AlreadyUserActivity;
import com.ralvivia.frejaeid.activities.registration.basic.ChooseCountryActivity;
import com.ralvivia.frejaeid.activities.registration.basic.IsEmailConfirmedActivity;
import com.ralvivia.frejaeid.activities.registration.basic.RegisterEmailActivity;
import com.ralvivia.frejaeid.activities.registration.basic.SetPinActivity;
import com.ralvivia.frejaeid.activities.registration.extended.AddDocumentInfoActivity;
import com.ralvivia.frejaeid.activities.registration.extended.ChooseDocumentActivity;
import com.ralvivia.frejaeid.activities.registration.extended.DataOverviewActivity;
import com.ralvivia.frejaeid.activities.registration.extended.DocumentOcrActivity;
import com.ralvivia.frejaeid.activities.registration.extended.DocumentPhotoPreviewActivity;
import com.ralvivia.frejaeid.activities.registration.extended.DocumentSnapshotActivity;
import com.ralvivia.frejaeid.activities.registration.extended.ParentalControlConfirmActivity;
import com.ralvivia.frejaeid.activities.registration.extended.enterData.EnterDataGeneralActivity;
import com.ralvivia.frejaeid.activities.registration.extended.enterData.EnterDataNorwayActivity;
import com.ralvivia.frejaeid.activities.registration.extended.enterData.EnterDataSwedenActivity;
import com.ralvivia.frejaeid.activities.registration.extended.nfc.NfcInfoActivity;
import com.ralvivia.frejaeid.activities.registration.extended.scanDocumentInfo.ScanDocumentBadDocumentPhotosInfoActivity;
import com.ralvivia.frejaeid.activities.registration.extended.scanDocumentInfo.ScanDocumentIntroVideoInfoActivity;
import com.ralvivia.frejaeid.activities.registration.extended.selfie.ConfirmAvatarPhotoInfoActivity;
import com.ralvivia.frejaeid.activities.registration.extended.selfie.SelfieActivity;
import com.ralvivia.frejaeid.activities.registration.extended.selfie.TakeAvatarPhotoInfoActivity;
import com.ralvivia.frejaeid.activities.registration.plus.GetPlusInfo1Activity;
import com.ralvivia.frejaeid.activities.registration.plus.GetPlusInfo2Activity;
import com.ralvivia.frejaeid.activities.registration.plus.HuaweiMapsActivity;
import com.ralvivia.frejaeid.activities.registration.plus.MapsActivity;
import com.ralvivia.frejaeid.activities.registration.plus.QrCodeActivity;
import com.ralvivia.frejaeid.activities.sharedControl.ConfirmSharedControlActivity;
import com.ralvivia.frejaeid.activities.sharedControl.SharedControlInfo1Activity;
import com.ralvivia.frejaeid.activities.sharedControl.SharedControlInfo2Activity;
import com.ralvivia.frejaeid.activities.sharedControl.SharedControlQrCodeActivity;
import com.ralvivia.frejaeid.activities.transactions.ConfirmVettingActivity;
import com.ralvivia.frejaeid.activities.transactions.TemporaryDeviceHomeActivity;
import com.ralvivia.frejaeid.activities.transactions.TransactionListActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.IdProtectionConfirmTransactionActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.LoginConfirmTransactionActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.OrganisationIdConfirmTransactionActivity;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting a constant shifts the
 * ordinals of every constant after it.
 */
public enum ScreenRoute {
    /**
     * Each single-argument constant goes through the one-argument constructor, which stores the
     * class as currentClass and leaves oldClass null.
     */
    ABOUT_FREJA_EID_ACTIVITY(AboutFrejaEIDActivity.class),
    PROFILE_ACTIVITY(ProfileActivity.class),
    /**
     * Each add-device screen has its own constant here, and each maps to a distinct activity
     * class.
     */
    NEW_DEVICE_INFO_ACTIVITY(NewDeviceInfoActivity.class),
    NEW_DEVICE_QR_CODE_ACTIVITY(NewDeviceQrCodeActivity.class),
    NEW_DEVICE_SET_PIN_ACTIVITY(NewDeviceSetPinActivity.class),
    TEMPORARY_DEVICE_SET_PIN_ACTIVITY(TemporaryDeviceSetPinActivity.class),
    OLD_DEVICE_CONFIRM_ACTIVITY(OldDeviceConfirmActivity.class),
    OLD_DEVICE_INFO_ACTIVITY(OldDeviceInfoActivity.class),
    CHOOSE_DEVICE_TYPE_ACTIVITY(ChooseDeviceTypeActivity.class),

    /**
     * These three constants are ordinary one-class routes, like those above them.
     */
    INTERNAL_ERROR_ACTIVITY(InternalErrorActivity.class),
    SPLASH_ACTIVITY(SplashActivity.class),
    EXPLORE_ACTIVITY(ExploreActivity.class),

    /**
     * These constant names differ in wording from their activity class names. Callers must use the
     * constant names exactly as written.
     */
    USER_REGISTRATION_PROGRESSBAR_VERTICAL_CREATE_ACCOUNT_INFO_ACTIVITY(
            UserRegistrationStepsVerticalCreateAccountInfoActivity.class),
    USER_REGISTRATION_PROGRESSBAR_VERTICAL_VERIFIED_WITH_DOCUMENT_INFO_ACTIVITY(
            UserRegistrationStepsVerticalVerifiedWithDocumentInfoActivity.class),
    USER_REGISTRATION_PROGRESSBAR_VERTICAL_VERIFIED_IN_PERSON_INFO_ACTIVITY(
            UserRegistrationStepsVerticalVerifiedInPersonInfoActivity.class),

    /**
     * The registration screens that follow all use the one-argument constructor, so none of them
     * reports an old class.
     */
    ONBOARDING_ACTIVITY(OnboardingActivity.class),
    CHOOSE_COUNTRY_ACTIVITY(ChooseCountryActivity.class),
    ACCEPT_CONSENT_ACTIVITY(AcceptConsentActivity.class),
    IS_EMAIL_CONFIRMED_ACTIVITY(IsEmailConfirmedActivity.class),
    REGISTER_EMAIL_ACTIVITY(RegisterEmailActivity.class),
    SET_PIN_ACTIVITY(SetPinActivity.class),
    TEST_MODE_ACTIVITY(TestModeActivity.class),
    WEB_VIEW_ACTIVITY(WebViewActivity.class),
    ALREADY_USER_ACTIVITY(AlreadyUserActivity.class),
    ADD_DOCUMENT_INFO_ACTIVITY(AddDocumentInfoActivity.class),
    CHOOSE_DOCUMENT_ACTIVITY(ChooseDocumentActivity.class),
    PARENTAL_CONTROL_CONFIRM_ACTIVITY(ParentalControlConfirmActivity.class),
    SCAN_DOCUMENT_INTRO_VIDEO_INFO_ACTIVITY(ScanDocumentIntroVideoInfoActivity.class),
    SCAN_DOCUMENT_BAD_DOCUMENT_PHOTOS_INFO_ACTIVITY(ScanDocumentBadDocumentPhotosInfoActivity.class),
    DOCUMENT_OCR_ACTIVITY(DocumentOcrActivity.class),
    DOCUMENT_SNAPSHOT_ACTIVITY(DocumentSnapshotActivity.class),
    DOCUMENT_PHOTO_PREVIEW_ACTIVITY(DocumentPhotoPreviewActivity.class),

    /**
     * The map routes are separate constants with separate classes; nothing in this enum chooses
     * between them.
     */
    MAPS_ACTIVITY(MapsActivity.class),
    HUAWEI_MAPS_ACTIVITY(HuaweiMapsActivity.class),
    QR_CODE_ACTIVITY(QrCodeActivity.class),
    GET_PLUS_INFO1_ACTIVITY(GetPlusInfo1Activity.class),
    GET_PLUS_INFO2_ACTIVITY(GetPlusInfo2Activity.class),

    /**
     * The three photo screens are separate constants; the enum holds only their classes and no
     * order between them.
     */
    TAKE_AVATAR_PHOTO_INFO_ACTIVITY(TakeAvatarPhotoInfoActivity.class),
    SELFIE_ACTIVITY(SelfieActivity.class),
    CONFIRM_AVATAR_PHOTO_INFO_ACTIVITY(ConfirmAvatarPhotoInfoActivity.class),

    /**
     * Each confirmation screen variant has its own route. No route here stands for more than one
     * class.
     */
    CONFIRM_TRANSACTION_ACTIVITY(ConfirmTransactionActivity.class),
    CONFIRM_VETTING_ACTIVITY(ConfirmVettingActivity.class),
    ID_PROTECTION_CONFIRM_TRANSACTION_ACTIVITY(IdProtectionConfirmTransactionActivity.class),
    LOGIN_CONFIRM_TRANSACTION_ACTIVITY(LoginConfirmTransactionActivity.class),
    ORGANISATION_ID_CONFIRM_TRANSACTION_ACTIVITY(OrganisationIdConfirmTransactionActivity.class),
    TRANSACTION_LIST_ACTIVITY(TransactionListActivity.class),
    TEMPORARY_DEVICE_HOME_ACTIVITY(TemporaryDeviceHomeActivity.class),
    /**
     * The three QR scanner routes each bind a distinct class; choosing among them is left to
     * whoever requests the route.
     */
    QR_SCANNER_CAMERAX_ACTIVITY(QrScannerCameraXActivity.class),
    QR_SCANNER_ACTIVITY(QrScannerActivity.class),
    QR_SCANNER_ZXING_ACTIVITY(QrScannerZxingActivity.class),

    /**
     * Each ID-card screen is a separate route bound to its own activity class.
     */
    MY_ID_PEER_TO_PEER_ACTIVITY(MyIdPeerToPeerActivity.class),
    MY_ID_SSN_ACTIVITY(MyIdSsnActivity.class),
    MY_ID_MENU_ACTIVITY(MyIdMenuActivity.class),
    MY_ID_INFO_ACTIVITY(MyIdInfoActivity.class),
    ORGANISATION_ID_ACTIVITY(OrganisationIdActivity.class),

    NFC_INFO_ACTIVITY(NfcInfoActivity.class),
    DATA_OVERVIEW_ACTIVITY(DataOverviewActivity.class),
    /**
     * These three routes are the targets of ErrorPopup.startEntryScreen, chosen by document flow
     * ordinal 0, 1 or any other value.
     */
    ENTER_DATA_SWEDEN_ACTIVITY(EnterDataSwedenActivity.class),
    ENTER_DATA_NORWAY_ACTIVITY(EnterDataNorwayActivity.class),
    ENTER_DATA_GENERAL_ACTIVITY(EnterDataGeneralActivity.class),
    /**
     * The shared-control screens follow the same one-class pattern as the routes above.
     */
    SHARED_CONTROL_INFO1_ACTIVITY(SharedControlInfo1Activity.class),
    SHARED_CONTROL_INFO2_ACTIVITY(SharedControlInfo2Activity.class),
    SHARED_CONTROL_QR_CODE_ACTIVITY(SharedControlQrCodeActivity.class),
    CONFIRM_SHARED_CONTROL_ACTIVITY(ConfirmSharedControlActivity.class),

    /**
     * The only constant built with two arguments: currentClass is AboutFrejaEIDActivity and
     * oldClass is AddDocumentInfoActivity, so getOldClass is non-null for this route alone.
     */
    TEST_ONLY_ACTIVITY(AboutFrejaEIDActivity.class, AddDocumentInfoActivity.class),
    /**
     * Shares its current class with TEST_ONLY_ACTIVITY but uses the one-argument constructor, so
     * its old class is null.
     */
    TEST_ONLY_ACTIVITY_NO_OLD(AboutFrejaEIDActivity.class);


    /**
     * Assigned only in the constructors. The raw Class type gives callers no generic type for the
     * activity, so any use as an activity class relies on the constants above.
     */
    private Class currentClass;
    /**
     * Null unless set by the two-argument constructor.
     */
    private Class oldClass;

    ScreenRoute(Class currentClass) {
        this.currentClass = currentClass;
        // Set to null explicitly so that single-class routes report no old class.
        oldClass = null;
    }

    ScreenRoute(Class currentClass, Class oldClass) {
        this.currentClass = currentClass;
        this.oldClass = oldClass;
    }

    /**
     * Returns the first class given at construction. It is never null for the constants declared
     * here, because each one passes a class literal.
     */
    public Class getCurrentClass() {
        return currentClass;
    }

    /**
     * Null for every constant except TEST_ONLY_ACTIVITY, so callers must check for null before
     * using the result.
     */
    public Class getOldClass() {
        return oldClass;
    }
}

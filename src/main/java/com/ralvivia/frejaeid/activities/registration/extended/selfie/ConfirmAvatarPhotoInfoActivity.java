/*
 * Shows the user's selfie for confirmation and then submits the extended application with it.
 * onCreate takes the document editor from the secure request client's session. It builds a task
 * that rotates, mirrors, crops to a square and compresses the editor's avatar photo, writes the
 * result back, and posts a runnable to the UI thread. It also prepares a loading view: when its
 * animation finishes, the screen shows a success popup that differs for demo-address users. The
 * button shows that loading view, starts it, and sends applyForExtended with a lookup listener and
 * the editor. Static helpers take the activity as an argument to reach its private fields and
 * steps.
 */
package com.ralvivia.frejaeid.activities.registration.extended.selfie;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ImageView;

import app.core.NativeBridge;
import app.core2.ActivityException;
import app.core2.AddressRepository;
import app.core2.AddressType;
import app.core2.AnalyticsEvent;
import app.core2.ConfigManager;
import app.core2.DocumentDataEditor;
import app.core2.EnterDataSession;
import app.core2.Function0;
import app.core2.InfoPopup;
import core.LoadingView;
import app.core2.MobileErrorCode;
import app.core2.PopupType;
import app.core2.RankedItem;
import app.core2.SafeRunner;
import app.core2.SecureRequestClient;
import kotlin.Unit;
import app.core2.UserProfile;
import app.core2.ViewIds;

import com.ralvivia.frejaeid.activities.general.InfoActivity;
import com.ralvivia.frejaeid.customviews.lottie.OnAnimationFinishListener;
import com.ralvivia.frejaeid.customviews.toolbar.ToolbarDropdownFragment;
import com.ralvivia.frejaeid.customviews.userRegistrationSteps.UserRegistrationStep;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.ExifReader;
import com.ralvivia.frejaeid.services.general.ImageProcessor;
import com.ralvivia.mobile.frejaeid.R;

import java.util.HashMap;

public final class ConfirmAvatarPhotoInfoActivity extends InfoActivity {
    private final AvatarStorage avatarStorage;
    private final ImageProcessor imageProcessor;
    private final ConfigManager configManager;
    private final AddressRepository addressRepository;
    private final SecureRequestClient secureRequestClient;
    private final ExifReader exifReader;
    /**
     * Only read and written through the static getAvatarIndex and setAvatarIndex accessors.
     */
    private int avatarIndex;
    /**
     * Null when the client holds no session; unlike the scan screen, there is no saved-state
     * fallback here.
     */
    private DocumentDataEditor documentEditor;
    /**
     * Created once in onCreate; onNextPressed, showLoading and getLoadingView all use this same
     * instance.
     */
    private LoadingView loadingView;
    private HashMap viewCache;

    public ConfirmAvatarPhotoInfoActivity() {
        avatarStorage = FeidApplication.getInstance().getAvatarStorage();
        imageProcessor = FeidApplication.getInstance().getImageProcessor();
        configManager = FeidApplication.getInstance().getConfigManager();
        addressRepository = FeidApplication.getInstance().getAddressRepository();
        secureRequestClient = FeidApplication.getInstance().getSecureRequestClient();
        exifReader = FeidApplication.getInstance().getExifReader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EnterDataSession deviceInfo;
        super.onCreate(savedInstanceState);
        deviceInfo = this.secureRequestClient.getDeviceInfo();
        this.documentEditor = deviceInfo != null ? deviceInfo.getApplyForExtendedEventBean() : null;
        // Prepares the captured photo in the background, then shows it on the UI thread
        final class PhotoProcessingTask extends AvatarImageTask implements kotlin.jvm.functions.Function0<Unit> {
            public PhotoProcessingTask() {
                // The task is built with the outer activity instance.
                super(ConfirmAvatarPhotoInfoActivity.this);
            }

            @Override
            public Unit invoke() {
                DocumentDataEditor avatarImage = ConfirmAvatarPhotoInfoActivity.this.documentEditor;
                // Runs only with an editor; its photo is replaced by the processed bytes, and a
                // null photo stays null because rotateAndCropPhoto returns null for it.
                if (avatarImage != null) {
                    DocumentDataEditor avatarImage2 = ConfirmAvatarPhotoInfoActivity.this.documentEditor;
                    avatarImage.setAvatarPhoto(ConfirmAvatarPhotoInfoActivity.rotateAndCropPhoto(ConfirmAvatarPhotoInfoActivity.this, avatarImage2 != null ? avatarImage2.getAvatarPhoto() : null));
                }
                // Posted whether or not an editor exists, so the UI-thread step always follows the
                // processing.
                ConfirmAvatarPhotoInfoActivity.this.runOnUiThread(new AvatarResultPostRunnable(this));
                return Unit.INSTANCE;
            }
        }
        new SafeRunner(new PhotoProcessingTask());
        LoadingView loadingView = new LoadingView(this);
        // Only the animation's finish shows the success popup and records the success event.
        loadingView.setOnFinishListener(new OnAnimationFinishListener() {
            @Override
            public final void onAnimationFinished() {
                InfoPopup buildSuccessPopup = ConfirmAvatarPhotoInfoActivity.buildSuccessPopup(ConfirmAvatarPhotoInfoActivity.this);
                ConfirmAvatarPhotoInfoActivity.this.showPopup(buildSuccessPopup);
                FeidApplication instance = FeidApplication.getInstance();
                instance.getAnalytics().track(AnalyticsEvent.CONFIRM_AVATAR_ON_SUCCESS);
            }
        });
        this.loadingView = loadingView;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.content_confirm_avatar_photo_info;
    }

    @Override
    public ToolbarDropdownFragment createToolbar() {
        ToolbarDropdownFragment.Builder builder = new ToolbarDropdownFragment.Builder(this);
        builder.showBackButton();
        builder.showHelpButton();
        // Same split by country as the scan screen, but with the take-selfie registration step.
        if (this.configManager.isSweden()) {
            builder.setStatusLabel(MediaSessionCompat.getString(R.string.header_label_status_account_status));
            builder.setExpandableHeader(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data), false);
            builder.setRegistrationStep(UserRegistrationStep.BASIC_TO_EXTENDED_TAKE_SELFIE_PHOTO);
        } else {
            builder.setStatusLabel(MediaSessionCompat.getString(R.string.header_label_status_adding_data));
            builder.setHeader(MediaSessionCompat.getString(R.string.header_label_title_adding_data), MediaSessionCompat.getString(R.string.header_label_description_adding_data));
        }
        ToolbarDropdownFragment toolbarDropdownFragment = builder.build();
        this.toolbar = toolbarDropdownFragment;
        return toolbarDropdownFragment;
    }

    @Override
    public int getButtonLabelRes() {
        return R.string.confirmAvatar_label_btn;
    }

    @Override
    public void onNextPressed() {
        FeidApplication instance = FeidApplication.getInstance();
        instance.getAnalytics().track(AnalyticsEvent.CONFIRM_AVATAR_SUBMIT_BUTTON_CLICK);
        LoadingView loadingView = this.loadingView;
        // The loading popup is shown and its animation started before the request, so progress is
        // visible while applyForExtended runs.
        showPopup(loadingView);
        LoadingView loadingView2 = this.loadingView;
        loadingView2.start();
        // The editor is passed as it stands, which may be null if onCreate found no session.
        this.secureRequestClient.applyForExtended(new ConfirmAvatarLookupListener(this), this.documentEditor);
    }

    @Override
    public void onBackPressed() {
        FeidApplication instance = FeidApplication.getInstance();
        // Here the event is tracked before super.onBackPressed, unlike on the scan screen.
        instance.getAnalytics().track(AnalyticsEvent.CONFIRM_AVATAR_BACK_BUTTON_CLICK);
        super.onBackPressed();
    }

    /**
     * Null bytes change nothing; otherwise the bytes are decoded, cut to a circle, and set on the
     * avatar image view, found through the same lazy view cache.
     */
    public static final void showAvatarImage(ConfirmAvatarPhotoInfoActivity activity, byte[] imageData) {
        if (imageData != null) {
            Bitmap circle = activity.imageProcessor.toCircle(activity.imageProcessor.decodeBitmap(imageData));
            int i = ViewIds.confirmAvatarPhoto_image_avatarPhoto;
            if (activity.viewCache == null) {
                activity.viewCache = new HashMap();
            }
            View view = (View) activity.viewCache.get(i);
            if (view == null) {
                View findViewById = activity.findViewById(i);
                activity.viewCache.put(i, findViewById);
                view = findViewById;
            }
            ((ImageView) view).setImageBitmap(circle);
        }
    }

    public static final LoadingView getLoadingView(ConfirmAvatarPhotoInfoActivity activity) {
        return activity.loadingView;
    }

    // Rotates by the EXIF orientation, mirrors horizontally and crops to a centred square
    public static final byte[] rotateAndCropPhoto(ConfirmAvatarPhotoInfoActivity confirmAvatarPhotoInfoActivity, byte[] photoData) {
        if (photoData != null) {
            // The EXIF rotation is read from the raw bytes before decoding.
            int rotationDegrees = confirmAvatarPhotoInfoActivity.exifReader.getRotationDegrees(photoData);
            Bitmap decodeBitmap = confirmAvatarPhotoInfoActivity.imageProcessor.decodeBitmap(photoData);
            Matrix matrix = new Matrix();
            // The rotation is applied first, then a horizontal mirror (x scaled by -1).
            matrix.postRotate((float) rotationDegrees);
            matrix.postScale(-1.0f, 1.0f);
            int width = decodeBitmap.getWidth();
            int height = decodeBitmap.getHeight();
            // Example: a 4000x3000 image gives min 3000, x offset max(500,0)=500 and y offset
            // max(-500,0)=0, a centred 3000x3000 square. A 3000x4000 image gives offsets 0 and
            // 500. Offsets are in the source's unrotated coordinates, and the matrix is applied to
            // the cut square with filtering on.
            int min = Math.min(height, width);
            decodeBitmap = Bitmap.createBitmap(decodeBitmap, Math.max((width - height) / 2, 0), Math.max((height - width) / 2, 0), min, min, matrix, true);
            // The cropped bitmap goes back into bytes through compressToSize, with 500 as the
            // limit passed in.
            byte[] compressToSize = confirmAvatarPhotoInfoActivity.imageProcessor.compressToSize(decodeBitmap, 500);
            return compressToSize;
        }
        // Null input returns null, which the processing task relies on.
        return null;
    }

    public static final InfoPopup buildSuccessPopup(ConfirmAvatarPhotoInfoActivity activity) {
        InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.INFO);
        UserProfile config = activity.configManager.getConfig();
        // The demo popup needs both demo eligibility and a DEMO address type; any other case falls
        // through to the default success popup.
        if (config.isDemoEligible()) {
            UserProfile config2 = activity.configManager.getConfig();
            // Demo accounts get a popup with a second action
            if (config2.getAddressType() == AddressType.DEMO) {
                builder.setTitle(NativeBridge.getString(30232));
                builder.setDescription(NativeBridge.getString(30233));
                builder.setPrimaryButtonText(NativeBridge.getString(30234));
                // The demo popup's primary action gets 0 here, and the default popup's gets 1
                // below; the action class decides what each value means.
                builder.setPrimaryAction(new ConfirmAvatarPhotoAction(0, activity));
                builder.setSecondaryButtonText(NativeBridge.getString(30235));
                builder.setSecondaryAction(new ConfirmAvatarRetryButtonAction(activity));
                return builder.build();
            }
        }
        builder.setTitleRes(R.string.registerFaceSelectAvatar_popupSuccess_title);
        builder.setDescriptionRes(R.string.registerFaceSelectAvatar_popupSuccess_description);
        builder.setPrimaryAction(new ConfirmAvatarPhotoAction(1, activity));
        return builder.build();
    }

    public static final void showSummary(ConfirmAvatarPhotoInfoActivity activity) {
        // The URL comes from the config's country code and address, and is handed to
        // openUrlAndFinish.
        activity.openUrlAndFinish(activity.addressRepository.buildAddressUrl(activity.configManager.getConfig().getCountryCode(), activity.configManager.getConfig().getAddress()));
    }

    public static final void showInvalidPersonError(ConfirmAvatarPhotoInfoActivity confirmAvatarPhotoInfoActivity, MobileErrorCode mobileErrorCode) {
        // Only INVALID_PERSON_DATA gets a popup, with the code shown as its message; any other
        // code is thrown as an ActivityException.
        if (mobileErrorCode == MobileErrorCode.INVALID_PERSON_DATA) {
            InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.ERROR);
            builder.setTitleRes(R.string.popup_invalidPersonDataError_title);
            builder.setDescriptionRes(R.string.popup_invalidPersonDataError_description);
            builder.setPrimaryButtonTextRes(R.string.btn_ok);
            builder.setPrimaryAction(new ConfirmAvatarCloseAction(confirmAvatarPhotoInfoActivity));
            builder.setMessage(mobileErrorCode.getCode());
            confirmAvatarPhotoInfoActivity.showPopup(builder.build());
            return;
        }
        throw new ActivityException(mobileErrorCode);
    }

    public static final void showLoading(ConfirmAvatarPhotoInfoActivity activity) {
        LoadingView loadingView = activity.loadingView;
        // The popup is shown again and its animation resumed rather than started, unlike in
        // onNextPressed.
        activity.showPopup(loadingView);
        loadingView = activity.loadingView;
        loadingView.resume();
    }

    public static final void submitPhoto(ConfirmAvatarPhotoInfoActivity activity) {
        // Sends the same request as onNextPressed, but without the analytics event or showing the
        // loading view.
        activity.secureRequestClient.applyForExtended(new ConfirmAvatarLookupListener(activity), activity.documentEditor);
    }

    public static final DocumentDataEditor getDocumentEditor(ConfirmAvatarPhotoInfoActivity activity) {
        return activity.documentEditor;
    }

    public static final AvatarStorage getAvatarStorage(ConfirmAvatarPhotoInfoActivity activity) {
        return activity.avatarStorage;
    }

    public static final int getAvatarIndex(ConfirmAvatarPhotoInfoActivity activity) {
        return activity.avatarIndex;
    }

    public static final void setAvatarIndex(ConfirmAvatarPhotoInfoActivity activity, int i) {
        activity.avatarIndex = i;
    }
}

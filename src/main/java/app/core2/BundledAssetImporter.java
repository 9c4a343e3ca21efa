package app.core2;

import android.app.Activity;

import com.ralvivia.frejaeid.general.FeidApplication;

/**
 * Test builds only: the entered data is taken as it is, without the document check, and the flow
 * goes on to the photo of the user.
 */
public final class BundledAssetImporter {
    public static final BundledAssetImporter companion = new BundledAssetImporter();

    private BundledAssetImporter() {
    }

    public void importAssetIntoSession(SecureRequestClient session, Activity activity) {
        // Goes straight to the avatar photo info screen; nothing is checked or stored here.
        activity.startActivity(FeidApplication.getInstance().getIntentFactory().createIntent(ScreenRoute.TAKE_AVATAR_PHOTO_INFO_ACTIVITY));
    }
}

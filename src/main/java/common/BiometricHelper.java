package common;

import android.app.Activity;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.ScreenRoute;
import app.core2.SecureRequestClient;

/** Test builds only: the parental confirmation goes straight on to the photo of the user. */
public final class BiometricHelper {
    /**
     * One shared instance; it keeps no state.
     */
    public static final Authenticator INSTANCE = new Authenticator();

    private BiometricHelper() {
    }

    /** Continues the registration without the chip reading. */
    public static final class Authenticator {
        public void authenticate(SecureRequestClient session, Activity activity) {
            // Opens the photo screen on top of the activity; the activity itself is not finished.
            activity.startActivity(FeidApplication.getInstance().getIntentFactory().createIntent(ScreenRoute.TAKE_AVATAR_PHOTO_INFO_ACTIVITY));
        }
    }
}

package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AccountRegistrationService;
import app.core2.Completion;
import app.core2.UserProfile;

/**
 * The e-mail step of registration and restore: the address the account is registered with (kept
 * in the user's profile) and the suspending server calls, run by the app's
 * {@link AccountRegistrationService}.
 */
public class AccountService {

    private AccountRegistrationService registration() {
        return FeidApplication.getInstance().getRegistrationService();
    }

    /**
     * The profile is read afresh from the config manager on each call, not held here.
     */
    private UserProfile profile() {
        return FeidApplication.getInstance().getConfigManager().getConfig();
    }

    public String getStoredEmail() {
        return profile().getEmail();
    }

    /** Stores the address in the profile, saves it, and hands it to the registration service. */
    public void saveEmail(String email) {
        UserProfile profile = profile();
        profile.setEmail(email);
        // The profile is saved before the registration service gets the address, so the address is
        // stored even if that call throws.
        FeidApplication.getInstance().getConfigManager().saveConfig(profile);
        registration().setEmail(email);
    }

    /**
     * Same as saveEmail, so the address also goes into the saved profile.
     */
    public void setEmail(String email) {
        saveEmail(email);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object registerAccount(Completion continuation) {
        return registration().registerAccount(continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object restoreAccount(Completion continuation) {
        return registration().restoreAccount(continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object resendRegisterAccount(String email, Completion continuation) {
        return registration().resendRegistration(email, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object resendRestoreAccount(String email, Completion continuation) {
        return registration().resendRestore(email, continuation);
    }
}

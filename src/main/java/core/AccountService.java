package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.UserProfile;

/** The e-mail address the account is registered with, as stored in the user's profile. */
public class AccountService {

    private UserProfile profile() {
        return FeidApplication.getInstance().getConfigManager().getConfig();
    }

    public String getStoredEmail() {
        return profile().getEmail();
    }

    /** Stores the address in the profile and saves it. */
    public void saveEmail(String email) {
        UserProfile profile = profile();
        profile.setEmail(email);
        FeidApplication.getInstance().getConfigManager().saveConfig(profile);
    }

    public void setEmail(String email) {
        saveEmail(email);
    }
}

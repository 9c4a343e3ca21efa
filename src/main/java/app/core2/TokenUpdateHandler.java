/*
 * Keeps server-side token details in step with the device: sendTokenUpdates compares the stored
 * UserProfile with current values and sends a DeviceRegistration for each part that differs.
 * onEvent records handled actions back into that stored profile, and the values it saves are the
 * ones sendTokenUpdates later compares against. The constructor registers this handler for
 * UPDATE_TOKEN_DETAILS, the same event the updates are sent under.
 */
package app.core2;

import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.DeviceInfo;

public class TokenUpdateHandler implements ResultListener2 {
    private final Dispatcher eventDispatcher;
    private final CountryProvider modeProvider;
    private final DeviceInfo releaseSource;
    private final ConfigManager tokenStore;
    private final Analytics userProvider;

    @Override // app.core2.ResultListener2
    public void onResponse(ApiEvent apiEvent, MobileErrorCode response) {
    }

    public TokenUpdateHandler(ConfigManager configManager, Dispatcher dispatcher, DeviceInfo deviceInfo, CountryProvider countryProvider, Analytics analytics) {
        this.tokenStore = configManager;
        this.eventDispatcher = dispatcher;
        this.releaseSource = deviceInfo;
        this.modeProvider = countryProvider;
        this.userProvider = analytics;
        dispatcher.registerHandler(ApiEvent.UPDATE_TOKEN_DETAILS, this);
    }

    @Override // app.core2.ResultListener2
    public void onEvent(ApiEvent apiEvent, Object obj) {
        String action = ((ActionEvent) obj).getAction();
        int hashCode = action.hashCode();
        int c = -1;
        // The hash only narrows the choice and equals confirms it; an action matching none of the
        // three strings leaves c at -1 and changes nothing.
        if (hashCode != -1163739059) {
            if (hashCode != -148449335) {
                if (hashCode == 1767798777 && action.equals(NativeBridge.___78(8022))) {
                    c = 1;
                }
            } else if (action.equals(NativeBridge.___78(8023))) {
                c = 2;
            }
        } else if (action.equals(NativeBridge.___78(8024))) {
            c = 0;
        }
        if (c == 0) {
            // Stores the current instance id and default language, the pair that the first check
            // in sendTokenUpdates compares with.
            SupportedLanguage language = this.modeProvider.getDefaultLanguage();
            String instanceId = this.userProvider.getInstanceId();
            UserProfile config = this.tokenStore.getConfig();
            config.setNotificationId(instanceId);
            config.setLanguage(language);
            this.tokenStore.saveConfig(config);
        } else if (c == 1) {
            UserProfile config = this.tokenStore.getConfig();
            // Marks device details as sent, which stops sendTokenUpdates from sending them again.
            config.setDeviceDetailsSent(true);
            this.tokenStore.saveConfig(config);
        } else if (c == 2) {
            // Saves the running OS release, so the OS check finds no change while the release
            // stays the same.
            String release = Build.VERSION.RELEASE;
            UserProfile config = this.tokenStore.getConfig();
            config.setOsVersion(release);
            this.tokenStore.saveConfig(config);
        }
    }

    public void sendTokenUpdates() {
        UserProfile config = this.tokenStore.getConfig();
        SupportedLanguage language = this.modeProvider.getDefaultLanguage();
        String instanceId = this.userProvider.getInstanceId();
        boolean detailsChanged = true;
        // A missing or empty instance id never counts as changed, so only a language change
        // triggers an update; for example, a null id with a stored language equal to the default
        // sends nothing here.
        boolean idChanged = instanceId != null && !instanceId.isEmpty() && !instanceId.equals(config.getNotificationId());
        if (!idChanged && language == config.getLanguage()) {
            detailsChanged = false;
        }
        if (detailsChanged) {
            // The id and language are read again for the message rather than reusing the values
            // just compared.
            String instanceId2 = this.userProvider.getInstanceId();
            SupportedLanguage language2 = this.modeProvider.getDefaultLanguage();
            DeviceRegistration registration = new DeviceRegistration();
            registration.setNotificationId(instanceId2);
            registration.setLanguageCode(language2.name());
            registration.setUpdateType(NativeBridge.___78(8025));
            this.eventDispatcher.sendMessage(ApiEvent.UPDATE_TOKEN_DETAILS, registration);
        }
        // Sent only when the stored profile shows no device details sent and a token config
        // exists.
        if (!this.tokenStore.getConfig().isDeviceDetailsSent() && this.tokenStore.hasTokenConfig()) {
            DeviceRegistration registration2 = new DeviceRegistration();
            registration2.setDeviceModel(this.releaseSource.getDeviceDisplayName());
            registration2.setDeviceFriendlyName(this.releaseSource.getDeviceName());
            registration2.setUpdateType(NativeBridge.___78(8026));
            this.eventDispatcher.sendMessage(ApiEvent.UPDATE_TOKEN_DETAILS, registration2);
        }
        UserProfile current = this.tokenStore.getConfig();
        // the OS version is only reported once a token id is stored
        boolean osChanged = false;
        if (!MediaSessionCompat.isNullOrEmpty(current.getTokenId())) {
            osChanged = MediaSessionCompat.isNullOrEmpty(current.getOsVersion()) || !current.getOsVersion().equals(Build.VERSION.RELEASE);
        }
        if (osChanged) {
            String release = Build.VERSION.RELEASE;
            DeviceRegistration registration3 = new DeviceRegistration();
            registration3.setMobileOsVersion(release);
            registration3.setUpdateType(NativeBridge.___78(8027));
            this.eventDispatcher.sendMessage(ApiEvent.UPDATE_TOKEN_DETAILS, registration3);
        }
    }
}

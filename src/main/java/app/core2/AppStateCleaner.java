/*
 * Empties every application data store in a fixed sequence: user, session, transaction, settings,
 * account, notification, certificate, device, security, history, then cache. The application
 * singleton is fetched and checked again before each step. Any exception stops the sequence, so
 * the stores after that step keep their data.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

public final class AppStateCleaner {
    /**
     * Not all-or-nothing: stores cleared before a failure stay cleared, and callers cannot assume
     * every store ended up empty.
     */
    public static final void clearAppState() {
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getUserStore().clear();
        // The instance is looked up again before every store rather than reused, and each lookup
        // passes through the same null check.
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getSessionStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getTransactionStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getSettingsStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getAccountStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getNotificationStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getCertificateStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getDeviceStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        // The security store is cleared here as well. A null one throws, and the history
        // and cache stores are then left as they are.
        application.getSecurityStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getHistoryStore().clear();
        application = FeidApplication.getInstance();
        Checks.checkExpressionNotNull(application, NativeBridge.___78(1710));
        application.getCacheStore().clear();
    }
}

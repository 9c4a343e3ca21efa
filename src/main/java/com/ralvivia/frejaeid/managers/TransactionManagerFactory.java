/*
 * Creates transaction managers, view providers, overview objects and the Plus card manager,
 * passing each the shared services stored at construction. The choice goes by enum ordinal: the
 * transaction type picks the manager class, and the account status picks the view provider and
 * whether a Plus card appears. Unmapped ordinals throw ActivityException with INTERNAL_ERROR and
 * the value appended to a resolved message. The generic return types rely on unchecked casts, so
 * the caller's target type must match what the branch builds, or a ClassCastException occurs at
 * the assignment.
 */
package com.ralvivia.frejaeid.managers;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.IntentFactory;

import app.core.NativeBridge;

import app.core2.AccountStatus;
import common.AccountViewProvider;
import app.core2.ActivityException;
import app.core2.ConfigManager;
import app.core2.ErrorCode;
import app.core2.OrganisationIdController;
import app.core2.RelyingPartyInfo2;
import common.SimpleViewProvider;
import app.core2.TouchIdManager;
import common.Transaction;
import common.TransactionOverview;
import app.core2.TransactionService;
import app.core2.TransactionType;
import app.core2.ViewProvider;

public class TransactionManagerFactory {
    private final TouchIdManager touchIdManager;
    private final ConfigManager session;
    private final IntentFactory intentFactory;
    private final Base64Codec serviceProvider;
    private final ByteArrays authService;
    private final AvatarStorage serviceHelper;
    private final TransactionService transactionService;
    private final OrganisationIdController metricsLogger;

    public <T extends TransactionManager> T createTransactionManager(BaseActivity mainActivity, Transaction paramTransaction) {
        TransactionType transaction = paramTransaction.getType();
        // Type ordinals: 0 login, 2 sign, 4 ID protection, 8 organisation ID. 1, 3, 5, 6, 7 and
        // any other ordinal throw. Example: a type with ordinal 4 builds a
        // TouchIdTransactionManager with the TouchIdManager and authService.
        switch (transaction.ordinal()) {
            case 0:
                return (T) new LoginTransactionManager(mainActivity, paramTransaction, session, intentFactory);
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            default:
                throw new ActivityException(ErrorCode.INTERNAL_ERROR,
                        NativeBridge.resolve(6361) + transaction);
            case 2:
                // The sign and organisation-ID managers both get the same Base64Codec.
                return (T) new SignTransactionManager(mainActivity, paramTransaction, session, intentFactory, serviceProvider);
            case 4:
                return (T) new TouchIdTransactionManager(mainActivity, paramTransaction, touchIdManager, session, intentFactory, authService);
            case 8:
                return (T) new OrganisationIdTransactionManager(mainActivity, paramTransaction, session, intentFactory, serviceProvider);
        }

    }

    public <T extends ViewProvider> T createTransactionHandler(BaseActivity mainActivity) {
        AccountStatus accountStatus = this.session.getConfig().getAccountStatus();
        ViewProvider provider;

        // Status ordinals 1 and 2 get a SimpleViewProvider built from the session alone; 3 to 5
        // get an AccountViewProvider with the shared services; 0 and any other ordinal throw.
        switch (accountStatus.ordinal()) {
            case 1:
            case 2:
                provider = new SimpleViewProvider(mainActivity, this.session);
                break;

            case 3:
            case 4:
            case 5:
                provider = new AccountViewProvider(mainActivity,
                        session,
                        authService,
                        serviceHelper,
                        touchIdManager,
                        transactionService);
                break;

            default:
                throw new ActivityException(ErrorCode.INTERNAL_ERROR,
                        NativeBridge.resolve(6362) + accountStatus);
        }

        return (T) provider;
    }


    public TransactionOverview createOverview(BaseActivity mainActivity,
                                              RelyingPartyInfo2 overviewInfo) {
        // The overview gets the session, TouchIdManager, authService, intentFactory and
        // metricsLogger, but not serviceHelper or transactionService.
        return new TransactionOverview(mainActivity,
                overviewInfo,
                session,
                touchIdManager,
                authService,
                intentFactory,
                metricsLogger);
    }


    public <T extends TransactionManagerBaseEquality> T createPlusManager(BaseActivity mainActivity,
                                                                          AccountStatus statuse, TransactionManagerBase.TransactionListener listener) {
        // Status ordinal 3 gives a GetPlusManager; 1, 2 and 4 give null, meaning no card, so
        // callers must handle null; 0, 5 and any other ordinal throw. Status 5 is therefore
        // accepted by createTransactionHandler but throws here.
        switch (statuse.ordinal()) {
            case 1:
            case 2:
            case 4:
                return null;
            case 3:
                return (T) new GetPlusManager(mainActivity, session, listener);
            default:
                throw new ActivityException(ErrorCode.INTERNAL_ERROR,
                        NativeBridge.resolve(6363) + statuse);
        }
    }

    /**
     * Stores the references as given, with no null checks; every object the factory creates gets
     * these same instances.
     */
    public TransactionManagerFactory(TouchIdManager touchId,
                                     ConfigManager session,
                                     IntentFactory intentFactory,
                                     Base64Codec serviceProvider,
                                     ByteArrays authService,
                                     AvatarStorage serviceHelper,
                                     TransactionService transactionService,
                                     OrganisationIdController metricsLogger) {
        touchIdManager = touchId;
        this.session = session;
        this.intentFactory = intentFactory;
        this.serviceProvider = serviceProvider;
        this.authService = authService;
        this.serviceHelper = serviceHelper;
        this.transactionService = transactionService;
        this.metricsLogger = metricsLogger;
    }
}

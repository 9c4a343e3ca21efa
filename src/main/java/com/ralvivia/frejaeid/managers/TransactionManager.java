/*
 * Base class for managers of a single Transaction. It holds the transaction alongside the
 * TransactionSigner and CountryProvider taken from the application. It provides the shared error
 * handling, a timed popup whose action removes the transaction and goes back, the explanation
 * shown when the account level is too low, and the level check that enables or disables the view.
 * Equality and hash use only the transaction id, so two managers for the same id count as one in
 * sets and maps.
 */
package com.ralvivia.frejaeid.managers;

import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.transactions.TransactionView;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.mobile.frejaeid.R;

import java.util.Locale;
import java.util.Objects;

import app.core2.AccountStatus;
import app.core2.ActionManager;
import app.core2.ConfigManager;
import app.core2.ErrorDialog;
import app.core2.InfoPopup;
import app.core2.MobileErrorCode;
import app.core2.ParticipantRole;
import app.core2.PopupType;
import app.core2.ServiceUnavailablePopup;
import common.Transaction;
import app.core2.TransactionSigner;

public abstract class TransactionManager<T extends TransactionView> extends TransactionManagerBase<T> {

    /**
     * The application's shared signer, used for every server call and for removing transactions
     * from the store.
     */
    public final TransactionSigner sessionStore = FeidApplication.getInstance().getTransactionSigner();
    private final CountryProvider countryHelper = FeidApplication.getInstance().getCountryProvider();
    public Transaction transaction;

    /**
     * Branches on the enum's ordinal: 9 shows a plain error dialog; 10 depends on the participant
     * role; 12 shows a dialog with no action; any other value shows a dialog whose action goes
     * back. Because ordinals follow the declaration order of MobileErrorCode, reordering its
     * constants changes which branch runs.
     */
    public void handleError(MobileErrorCode errorCode) {
        int ordinal = errorCode.ordinal();
        if (ordinal == 9) {
            activity.showPopup(new ErrorDialog(activity, errorCode, null, null));
        } else if (ordinal == 10) {
            // For ordinal 10: with no role, the dialog removes the transaction and goes back;
            // SIGNER gets a declined-response warning and HELPER an expired warning, both of which
            // also remove it; any other role only goes back and keeps the transaction.
            if (transaction.getRole() == null) {
                activity.showPopup(new ErrorDialog(activity, errorCode, () -> {
                    removeTransaction();
                    goBack();
                }, null));
            } else if (transaction.getRole().equals(ParticipantRole.SIGNER)) {
                InfoPopup.Builder builder = new InfoPopup.Builder(PopupType.WARNING);
                builder.setTitle(MediaSessionCompat.getString(R.string.sharedControl_popup_declinedResponse_title));
                builder.setDescription(MediaSessionCompat.getString(R.string.sharedControl_popup_declinedResponse_description));
                builder.setOnPrimaryAction(() -> {
                    removeTransaction();
                    goBack();
                });
                activity.showPopup(builder.build());
            } else if (transaction.getRole().equals(ParticipantRole.HELPER)) {
                InfoPopup.Builder builder2 = new InfoPopup.Builder(PopupType.WARNING);
                builder2.setTitle(MediaSessionCompat.getString(R.string.sharedControl_popup_expired_title));
                builder2.setDescription(MediaSessionCompat.getString(R.string.sharedControl_popup_expired_description));
                builder2.setOnPrimaryAction(() -> {
                    removeTransaction();
                    goBack();
                });
                activity.showPopup(builder2.build());
            } else {
                activity.showPopup(new ErrorDialog(activity, errorCode, () -> {
                    goBack();
                }, null));
            }
        } else if (ordinal != 12) {
            activity.showPopup(new ErrorDialog(activity, errorCode, () -> {
                goBack();
            }, null));
        } else {
            activity.showPopup(new ErrorDialog(activity, errorCode, null, null));
        }
    }

    /**
     * Every popup from here ends the transaction when its action runs. Callers pass the title and
     * description as text.
     */
    public void showPopup(PopupType popupType, String str, String str2) {
        InfoPopup.Action action = () -> {
            removeTransaction();
            goBack();
        };
        BaseActivity dialogActivity = activity;
        InfoPopup.Builder builder = new InfoPopup.Builder(popupType);
        builder.setTitle(str);
        builder.setDescription(str2);
        builder.setCancelable();
        // Duration is 4000 ms when the long-duration setting is on, otherwise 2000 ms.
        builder.setDuration(FeidApplication.getInstance().getAppSettings().isLongDurationEnabled() ? 4000L : 2000L);
        builder.setOnAction(action);
        dialogActivity.showPopup(builder.build());
    }

    /**
     * Explains a level that is too low. If the profile's country can reach the required level,
     * ActionManager is shown with the current and required status; otherwise
     * ServiceUnavailablePopup is shown with the country's name and the required level.
     */
    public void showCountryMismatch() {
        AccountStatus account = data.getConfig().getAccountStatus();
        String countryCode = data.getConfig().getCountry();
        if (countryHelper.meetsLevel(countryCode, transaction.getRequiredStatus())) {
            BaseActivity dialogActivity3 = activity;
            AccountStatus level = transaction.getRequiredStatus();
            ActionManager dialog = new ActionManager(dialogActivity3, account, level);
            activity.showPopup(dialog);
            return;
        }
        String lang = data.getConfig().getLanguage().name();
        if (this.countryHelper != null) {
            // getDisplayCountry with no argument names the country in the device's default display
            // locale; lang only sets the language part of the Locale.
            String countryName = new Locale(lang, countryCode).getDisplayCountry();
            AccountStatus level2 = transaction.getRequiredStatus();
            ServiceUnavailablePopup dialog2 = new ServiceUnavailablePopup(countryName, level2);
            activity.showPopup(dialog2);
            return;
        }
        throw null;
    }

    /**
     * updateEnabledState runs right after the transaction is set, so the view and the inherited
     * data must already be available once the super constructor returns.
     */
    public TransactionManager(BaseActivity mainActivity, Transaction paramTransaction, ConfigManager imageHolder) {
        super(mainActivity, imageHolder);
        transaction = paramTransaction;
        updateEnabledState();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionManager)) {
            return false;
        }
        TransactionManager other = (TransactionManager) obj;
        // Managers for the same id are equal even when their subclasses differ.
        return Objects.equals(getTransactionId(), other.getTransactionId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getTransactionId());
    }


    /**
     * Called from the application: use the fallback or exit. Otherwise it finishes the current
     * activity. Subclasses can override this, as the organisation-ID manager does.
     */
    public void goBack() {
        if (activity.isOpenedFromApplication()) {
            activity.openFallbackOrExit();
        } else {
            activity.finish();
        }
    }


    /**
     * A required level of PLUS gives the get-Plus label; any other required level gives the
     * add-document label.
     */
    public String getDisabledActionLabel() {
        return activity.getString(transaction.getRequiredStatus() == AccountStatus.PLUS
                ? R.string.transactionList_disabledAction_label_getPlus
                : R.string.transactionList_disabledAction_label_addDocument);
    }


    public Transaction getTransaction() {
        return transaction;
    }


    public String getTransactionId() {
        return transaction.getId();
    }


    /**
     * Any non-null participant role counts as a response; subclasses use this to pick the popups
     * shown to shared-control roles.
     */
    public boolean hasResponse(Transaction transactionData) {
        return transactionData.getRole() != null;
    }


    /**
     * Compares numeric levels, and an equal level passes: for example, account level 2 against
     * required level 2 gives true.
     */
    public Boolean isLevelSufficient() {
        return data.getConfig().getAccountStatus()
                .getLevel() >= transaction.getRequiredStatus().getLevel();
    }


    /**
     * Uses the same comparison as isLevelSufficient and passes it to the view. It runs at
     * construction, so a later status change shows only if this is called again.
     */
    public void updateEnabledState() {
        boolean enabled = data.getConfig().getAccountStatus()
                .getLevel() >= transaction.getRequiredStatus().getLevel();
        ((TransactionView)getView()).setTransactionEnabledState(enabled);
    }


    /**
     * Removes the entry from the signer's store by id only; it does not touch the view or any
     * list.
     */
    public void removeTransaction() {
        sessionStore.removeTransaction(transaction.getId());
    }
}

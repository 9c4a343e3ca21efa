/*
 * Provides a card for the transaction list whose look and click behaviour depend on the account
 * status read from the ConfigManager. A BASIC account means a document can still be added; any
 * other status means a document is waiting for confirmation. createView builds a BasicIdCardView
 * and stores it in the inherited cachedView field. equals and hashCode compare only that cached
 * view, so two items with no view yet are equal.
 */
package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.general.ToolbarActivity;
import com.ralvivia.frejaeid.customviews.idCards.BasicIdCardView;
import com.ralvivia.frejaeid.customviews.idCards.IdCardView;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import java.util.Objects;

public class AddDocumentItem extends ViewProvider {

    private final ConfigManager model;

    public AddDocumentItem(BaseActivity activity, ConfigManager model) {
        this.model = model;
        this.argument = activity;
    }

    /**
     * The state is derived on every call rather than stored, so a status change in the config is
     * seen by the next createView or reset.
     */
    private DocumentState getState() {
        return model.getConfig().getAccountStatus() == AccountStatus.BASIC
                ? DocumentState.ADD_DOCUMENT
                : DocumentState.WAITING_CONFIRMATION;
    }

    @Override
    public IdCardView createView(BaseActivity activity) {
        this.cachedView = new BasicIdCardView(activity);
        ((BasicIdCardView) this.cachedView).setEnabledState(getState() == DocumentState.WAITING_CONFIRMATION);
        return (IdCardView) this.cachedView;
    }

    @Override
    public String getName() {
        return NativeBridge.___78(20849);
    }

    @Override
    public void reset() {
        if (getState() == DocumentState.WAITING_CONFIRMATION) {
            ((ToolbarActivity) this.argument).showAdditionalInfo();
        } else {
            // The click is logged to analytics before the add-document info screen opens, so the
            // event is recorded even if starting the screen fails.
            FeidApplication.getInstance().getAnalytics().logEvent(AnalyticsEvent.TRANSACTIONS_LIST_ADD_DOCUMENT_CARD_CLICK);
            this.argument.startNewActivity(ScreenRoute.ADD_DOCUMENT_INFO_ACTIVITY, false);
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDocumentItem)) {
            return false;
        }
        AddDocumentItem addDocumentItem = (AddDocumentItem) obj;
        return Objects.equals(this.cachedView, addDocumentItem.cachedView);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.cachedView);
    }

    private enum DocumentState {
        ADD_DOCUMENT,
        WAITING_CONFIRMATION
    }
}

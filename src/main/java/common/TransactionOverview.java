package common;

import android.widget.LinearLayout;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.idCards.IdCardView;
import com.ralvivia.frejaeid.customviews.idCards.OrganisationIdCardView;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.IntentFactory;

import app.core2.ConfigManager;
import app.core2.OrganisationIdController;
import app.core2.RelyingPartyInfo2;
import app.core2.TouchIdManager;
import app.core2.ViewProvider;

/** The card of an organisation ID: the organisation's logo, name and title, and the user's identifier. */
public class TransactionOverview extends ViewProvider {
    private final RelyingPartyInfo2 organisation;

    public TransactionOverview(BaseActivity activity, RelyingPartyInfo2 organisation, ConfigManager session,
                               TouchIdManager touchIdManager, ByteArrays byteArrays, IntentFactory intentFactory,
                               OrganisationIdController controller) {
        // argument is the activity the card view is built with, and the one reset() starts the
        // organisation screen from.
        this.argument = activity;
        this.organisation = organisation;
    }

    @Override
    public IdCardView createView(BaseActivity activity) {
        // Everything the card shows comes from the organisation passed in; the temporary device
        // info is handed on unchanged.
        return new OrganisationIdCardView(activity, organisation.getRelyingPartyId(), organisation.getRelyingPartyFriendlyName(),
                organisation.getOrganisationIdTitle(), organisation.getIdentifierName(), organisation.getTemporaryDeviceInfo());
    }

    /** The card view as a layout. */
    public LinearLayout getLayout() {
        // IdCardView is a LinearLayout, so this returns the same cached view as getCardView().
        return getCardView();
    }

    /** The card view, built once and kept. */
    public IdCardView getCardView() {
        // Built on the first call and reused afterwards, so every caller gets the same view
        // instance.
        if (cachedView == null) {
            cachedView = createView(argument);
        }
        return cachedView;
    }

    @Override
    public String getName() {
        return organisation.getRelyingPartyFriendlyName();
    }

    /** A tap on the card opens the organisation ID screen for this organisation. */
    @Override
    public void reset() {
        android.content.Intent intent = com.ralvivia.frejaeid.general.FeidApplication.getInstance().getIntentFactory()
                .createIntent(app.core2.ScreenRoute.ORGANISATION_ID_ACTIVITY);
        // The receiving screen must read the organisation with the same key that this lookup
        // returns.
        intent.putExtra(app.core.NativeBridge.lookup(27687), organisation);
        argument.startActivity(intent);
    }
}

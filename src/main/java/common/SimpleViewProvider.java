package common;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.idCards.BasicIdCardView;
import com.ralvivia.frejaeid.customviews.idCards.IdCardView;

import app.core2.ConfigManager;
import app.core2.IdCardViewProvider;

/** The ID card of a basic account: no photo, nothing to unlock. */
public class SimpleViewProvider extends IdCardViewProvider {
    private final ConfigManager session;

    public SimpleViewProvider(BaseActivity activity, ConfigManager session) {
        // argument is the inherited activity field that reset() uses for the popup.
        this.argument = activity;
        this.session = session;
    }

    @Override
    public IdCardView createView(BaseActivity activity) {
        // The view gets only the activity, not the name.
        return new BasicIdCardView(activity);
    }

    /** A tap on the card of a basic account offers the next registration step. */
    @Override
    public void reset() {
        // The popup is built from the current account status, with EXTENDED as the next step.
        argument.showPopup(new app.core2.ActionManager(argument, session.getConfig().getAccountStatus(),
                app.core2.AccountStatus.EXTENDED));
    }

    @Override
    public String getName() {
        return session.getConfig().getFullName();
    }
}

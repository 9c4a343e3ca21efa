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
        this.argument = activity;
        this.session = session;
    }

    @Override
    public IdCardView createView(BaseActivity activity) {
        return new BasicIdCardView(activity);
    }

    @Override
    public String getName() {
        return session.getConfig().getFullName();
    }
}

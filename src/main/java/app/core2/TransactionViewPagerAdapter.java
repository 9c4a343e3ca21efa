package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.services.general.SettingsHolder;

import java.util.List;

/** The pages of the card swiper on the transaction list: the user's ID card, then organisation cards. */
public class TransactionViewPagerAdapter extends CardPagerAdapter {

    /**
     * All behaviour is CardPagerAdapter's; the arguments pass through unchanged.
     */
    public TransactionViewPagerAdapter(BaseActivity activity, List<ViewProvider> content, SettingsHolder settingsHolder) {
        super(activity, content, settingsHolder);
    }
}

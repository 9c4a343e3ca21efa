package common;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.idCards.ExtendedIdCardView;
import com.ralvivia.frejaeid.customviews.idCards.IdCardView;
import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.ByteArrays;

import app.core2.ConfigManager;
import app.core2.IdCardViewProvider;
import app.core2.TouchIdManager;
import app.core2.TransactionService;

/** The ID card of an extended or Plus account: the user's name and photo. */
public class AccountViewProvider extends IdCardViewProvider {
    private final ConfigManager session;
    private final AvatarStorage avatarStorage;

    public AccountViewProvider(BaseActivity activity, ConfigManager session, ByteArrays byteArrays, AvatarStorage avatarStorage,
                               TouchIdManager touchIdManager, TransactionService transactionService) {
        // argument is the inherited activity field that reset() uses to open screens.
        this.argument = activity;
        this.session = session;
        this.avatarStorage = avatarStorage;
    }

    @Override
    public IdCardView createView(BaseActivity activity) {
        // The avatar is loaded from storage each time a card view is made.
        return new ExtendedIdCardView(activity, getName(), avatarStorage.loadAvatar());
    }

    /** A tap on the card opens the user's ID screens. */
    @Override
    public void reset() {
        // The activity opens the ID info screen; false is passed to startNewActivity unchanged.
        argument.startNewActivity(app.core2.ScreenRoute.MY_ID_INFO_ACTIVITY, false);
    }

    @Override
    public String getName() {
        // Read from the current config on each call, so a changed name shows the next time.
        return session.getConfig().getFullName();
    }
}

package com.ralvivia.frejaeid.activities.transactions.confirmTransaction;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.frejaeid.TxProfile;
import com.ralvivia.mobile.frejaeid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.AccountStatus;
import app.core2.StoredProfile;

/** The sign screen, opened as the card does it: the transaction's text, or the locked text when the level is too low. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTransactionActivityTest {

    /**
     * Seeds the profile at the given level and stores a token. It then opens the screen with a
     * SIGN transaction that needs the level given in required.
     */
    private String screenFor(AccountStatus level, String required) {
        TxProfile.seed(level, "SE");
        StoredProfile.storeToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmTransactionActivity.class)
                .putExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY, TxProfile.tx("SIGN", required));
        ConfirmTransactionActivity activity = Robolectric.buildActivity(ConfirmTransactionActivity.class, intent).setup().get();
        return ScreenText.of(activity.getWindow().getDecorView());
    }

    @Test
    public void showsTheTransactionOrWhyItIsLocked() {
        // PLUS meets an EXTENDED requirement, so the transaction's own text appears. BASIC is
        // below PLUS, so the locked title appears instead.
        assertTrue(screenFor(AccountStatus.PLUS, "EXTENDED").contains("Log in"));
        assertTrue(screenFor(AccountStatus.BASIC, "PLUS")
                .contains(RuntimeEnvironment.getApplication().getString(R.string.confirmTransaction_action_locked_title)));
    }
}

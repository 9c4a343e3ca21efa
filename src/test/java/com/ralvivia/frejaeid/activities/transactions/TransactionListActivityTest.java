package com.ralvivia.frejaeid.activities.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvivia.frejaeid.TxProfile;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.LoginConfirmTransactionActivity;
import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.core2.AccountStatus;
import app.core2.ApiEvent;
import app.core2.TransactionListEvent;
import common.Transaction;

/**
 * The list's auto-open of a login transaction once the server's list arrives. The screen itself
 * cannot start in this build (NavigationBar fails, see the README), so the activity is only built, and
 * openTransaction is called as loadTransactions' success callback calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionListActivityTest {

    /**
     * The list is fed to the signer as a GET_TRANSACTIONS response would be. The activity is then
     * only built, without setup(), so onCreate never runs.
     */
    private TransactionListActivity listWith(Transaction... txs) {
        TransactionListEvent event = new TransactionListEvent();
        event.setTransactions(Arrays.asList(txs));
        FeidApplication.getInstance().getTransactionSigner().onEvent(ApiEvent.GET_TRANSACTIONS, event);
        TransactionListActivity list = Robolectric.buildActivity(TransactionListActivity.class).get();
        // Called directly, as the success callback of loadTransactions calls it.
        TransactionListActivity.openTransaction(list);
        return list;
    }

    @Test
    public void pendingLoginOpensLoginConfirmScreen() {
        TxProfile.seed(AccountStatus.EXTENDED, "SE");
        // The LOGIN comes after a SIGN, so the login is picked out even when it is not first.
        TransactionListActivity list = listWith(TxProfile.tx("SIGN", "BASIC"), TxProfile.tx("LOGIN", "BASIC"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginConfirmTransactionActivity.class.getName(), next.getComponent().getClassName());
        Transaction sent = (Transaction) next.getSerializableExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY);
        // The id checked is the one TxProfile gives a LOGIN transaction.
        assertEquals("t-LOGIN", sent.getId());
    }

    @Test
    public void expiry_loginExpiringWithinThreeSecondsIsDroppedAndNotOpened() {
        TxProfile.seed(AccountStatus.EXTENDED, "SE");
        // The login expires 2000 ms from now, inside the three-second margin in the test's name.
        TransactionListActivity list = listWith(TxProfile.tx("LOGIN", "BASIC", System.currentTimeMillis() + 2000));
        assertNull(shadowOf(list).getNextStartedActivity());
        // The expiring login is removed from the signer's list, not just left unopened.
        assertEquals(0, FeidApplication.getInstance().getTransactionSigner().getTransactions().size());
    }
}

package com.ralvivia.frejaeid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralvivia.frejaeid.ScreenText;
import com.ralvivia.frejaeid.TxProfile;
import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.ConfirmTransactionActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.LoginConfirmTransactionActivity;
import com.ralvivia.frejaeid.activities.transactions.confirmTransaction.OrganisationIdConfirmTransactionActivity;
import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.core2.AccountStatus;
import common.Transaction;

/** Tapping a card: the manager opens its confirm screen, or explains why the account level is too low. */
@RunWith(RobolectricTestRunner.class)
public class TransactionManagerTest {
    private BaseActivity host;

    /**
     * Every test starts from an EXTENDED profile and a fully set-up host.
     */
    @Before
    public void setUp() {
        TxProfile.seed(AccountStatus.EXTENDED, "SE");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Returns the next activity started for a result, or null when the manager started none.
     */
    private ShadowActivity.IntentForResult launch(String type, String required) {
        Transaction tx = TxProfile.tx(type, required);
        TransactionManager m = FeidApplication.getInstance().getTransactionManagerFactory().createTransactionManager(host, tx);
        m.launch();
        return shadowOf(host).getNextStartedActivityForResult();
    }

    @Test
    public void loginCardOpensLoginConfirmWithTheTransaction() {
        ShadowActivity.IntentForResult started = launch("LOGIN", "BASIC");
        assertEquals(LoginConfirmTransactionActivity.class.getName(), started.intent.getComponent().getClassName());
        // The confirm screen is started for a result with request code 42.
        assertEquals(42, started.requestCode);
        Transaction sent = (Transaction) started.intent.getSerializableExtra(ConfirmTransactionActivity.TRANSACTION_EXTRA_KEY);
        assertEquals("t-LOGIN", sent.getId());
    }

    @Test
    public void tappingTheCardOpensItsConfirmScreen() {
        TransactionManager m = FeidApplication.getInstance().getTransactionManagerFactory()
                .createTransactionManager(host, TxProfile.tx("LOGIN", "BASIC"));
        // A click on the card has the same effect as calling launch().
        m.getView().performClick();
        assertEquals(LoginConfirmTransactionActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void signAndOrganisationCardsOpenTheirConfirmScreens() {
        assertEquals(ConfirmTransactionActivity.class.getName(),
                launch("SIGN", "EXTENDED").intent.getComponent().getClassName());
        assertEquals(OrganisationIdConfirmTransactionActivity.class.getName(),
                launch("ORGANISATION_ID", "BASIC").intent.getComponent().getClassName());
    }

    @Test
    public void levelRule_equalLevelIsEnoughHigherIsNot() {
        TxProfile.seed(AccountStatus.VETTING_CONFIRMED, "SE"); // level 2, like EXTENDED
        // The account level equals the required EXTENDED level, so it is sufficient. PLUS is
        // higher, so it is not.
        TransactionManager ok = FeidApplication.getInstance().getTransactionManagerFactory()
                .createTransactionManager(host, TxProfile.tx("LOGIN", "EXTENDED"));
        assertTrue(ok.isLevelSufficient());
        // The card's activated state follows isLevelSufficient.
        assertTrue(ok.getView().isActivated());
        TransactionManager low = FeidApplication.getInstance().getTransactionManagerFactory()
                .createTransactionManager(host, TxProfile.tx("LOGIN", "PLUS"));
        assertFalse(low.isLevelSufficient());
        assertFalse(low.getView().isActivated());
    }

    @Test
    public void tooLowLevelShowsAPopupInsteadOfTheConfirmScreen() {
        // Null means no confirm screen was started. The dialog shown below takes its place.
        assertNull(launch("SIGN", "PLUS"));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void signRetryDropsTheCardAndLeaves() {
        // The signer must hold the transaction first, so that retry has a card to remove.
        app.core2.TransactionListEvent event = new app.core2.TransactionListEvent();
        Transaction tx = TxProfile.tx("SIGN", "BASIC");
        event.setTransactions(java.util.Collections.singletonList(tx));
        FeidApplication.getInstance().getTransactionSigner().onEvent(app.core2.ApiEvent.GET_TRANSACTIONS, event);
        SignTransactionManager m = FeidApplication.getInstance().getTransactionManagerFactory().createTransactionManager(host, tx);
        m.retry();
        assertTrue(FeidApplication.getInstance().getTransactionSigner().getTransactions().isEmpty());
        assertTrue(host.isFinishing());
    }

    private String popupTextAfterExpiry(String role) {
        // The JSON is written by hand so the role can be given or left out. The expiry is 60 s
        // ahead, so only the error code passed below marks the transaction as expired.
        String json = "{\"id\":\"t1\",\"type\":\"LOGIN\",\"requiredStatus\":\"BASIC\",\"title\":\"Bank\","
                + (role == null ? "" : "\"role\":\"" + role + "\",") + "\"expiryTime\":" + (System.currentTimeMillis() + 60_000) + "}";
        Transaction tx = FeidApplication.getInstance().getJsonCodec().fromJson(json, Transaction.class);
        TransactionManager m = FeidApplication.getInstance().getTransactionManagerFactory().createTransactionManager(host, tx);
        m.handleError(app.core2.MobileErrorCode.TRANSACTION_HAS_EXPIRED);
        return ScreenText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void sharedControl_expiryPopupDependsOnTheRole() {
        // SIGNER gets the declined title and HELPER the expired title. With no role, the
        // shared-control expired title must not appear.
        assertTrue(popupTextAfterExpiry("SIGNER").contains(host.getString(com.ralvivia.mobile.frejaeid.R.string.sharedControl_popup_declinedResponse_title)));
        assertTrue(popupTextAfterExpiry("HELPER").contains(host.getString(com.ralvivia.mobile.frejaeid.R.string.sharedControl_popup_expired_title)));
        String plain = popupTextAfterExpiry(null);
        assertFalse(plain.contains(host.getString(com.ralvivia.mobile.frejaeid.R.string.sharedControl_popup_expired_title)));
    }

    @Test
    public void organisationIdLeavesToTheTransactionList() {
        TransactionManager m = FeidApplication.getInstance().getTransactionManagerFactory()
                .createTransactionManager(host, TxProfile.tx("ORGANISATION_ID", "BASIC"));
        // For an organisation ID, goBack starts the transaction list instead of only closing the
        // host.
        m.goBack();
        assertEquals(com.ralvivia.frejaeid.activities.transactions.TransactionListActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

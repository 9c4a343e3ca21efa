package com.ralvivia.frejaeid.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralvivia.frejaeid.TxProfile;
import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.customviews.transactions.ExpiringTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TimedTransactionView;
import com.ralvivia.frejaeid.customviews.transactions.TransactionWithDetailView;
import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core2.AccountStatus;
import app.core2.ActivityException;
import common.AccountViewProvider;
import common.SimpleViewProvider;

/** Which transaction gets which manager and card, and which list provider / Plus card a status gets. */
@RunWith(RobolectricTestRunner.class)
public class TransactionManagerFactoryTest {
    private BaseActivity host;
    private TransactionManagerFactory factory;

    /**
     * EXTENDED is seeded before the host is built, so the host starts with that profile. Tests
     * that re-seed later change only what the factory sees.
     */
    @Before
    public void setUp() {
        TxProfile.seed(AccountStatus.EXTENDED, "SE");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        factory = FeidApplication.getInstance().getTransactionManagerFactory();
    }

    /**
     * Every manager is made with a required level of BASIC, at or below the seeded EXTENDED.
     */
    private TransactionManager manager(String type) {
        return factory.createTransactionManager(host, TxProfile.tx(type, "BASIC"));
    }

    @Test
    public void eachTransactionTypeGetsItsManagerAndCard() {
        TransactionManager login = manager("LOGIN");
        assertTrue(login instanceof LoginTransactionManager);
        assertTrue(login.getView() instanceof TransactionWithDetailView);
        TransactionManager sign = manager("SIGN");
        assertTrue(sign instanceof SignTransactionManager);
        assertTrue(sign.getView() instanceof TimedTransactionView);
        // For ID_PROTECTION only the manager type is checked, not its card.
        assertTrue(manager("ID_PROTECTION") instanceof TouchIdTransactionManager);
        TransactionManager org = manager("ORGANISATION_ID");
        assertTrue(org instanceof OrganisationIdTransactionManager);
        assertTrue(org.getView() instanceof ExpiringTransactionView);
    }

    @Test
    public void typesWithoutACardAreRejected() {
        // Each type is passed as the assertion message, so a failure names the type that did not
        // throw.
        for (String type : new String[] {"ADD_NEW_DEVICE", "ADD_TEMPORARY_DEVICE", "SHARED_CONTROL", "VETTING", "DISCONNECT"}) {
            assertThrows(type, ActivityException.class, () -> manager(type));
        }
    }

    @Test
    public void accountStatusPicksTheListProvider() {
        // Each seed replaces the profile before the next call, so the provider follows the current
        // status. NONE has no provider and throws.
        TxProfile.seed(AccountStatus.BASIC, "SE");
        assertTrue(factory.createTransactionHandler(host) instanceof SimpleViewProvider);
        TxProfile.seed(AccountStatus.PLUS, "SE");
        assertTrue(factory.createTransactionHandler(host) instanceof AccountViewProvider);
        TxProfile.seed(AccountStatus.NONE, "SE");
        assertThrows(ActivityException.class, () -> factory.createTransactionHandler(host));
    }

    @Test
    public void plusCardOnlyForExtendedAccounts() {
        // getClass is compared exactly, so a subclass of GetPlusManager would fail this check.
        // BASIC and VETTING_CONFIRMED get null, but PLUS throws.
        assertEquals(GetPlusManager.class, factory.createPlusManager(host, AccountStatus.EXTENDED, null).getClass());
        assertNull(factory.createPlusManager(host, AccountStatus.BASIC, null));
        assertNull(factory.createPlusManager(host, AccountStatus.VETTING_CONFIRMED, null));
        assertThrows(ActivityException.class, () -> factory.createPlusManager(host, AccountStatus.PLUS, null));
    }
}

package app.core2;

import static org.junit.Assert.assertEquals;

import com.ralvivia.frejaeid.TxProfile;
import com.ralvivia.frejaeid.general.FeidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;


/** The pending-transaction store behind the list: order, earliest expiry (refresh timer) and removal. */
@RunWith(RobolectricTestRunner.class)
public class TransactionSignerTest {

    /**
     * SIGN is sent first and expires sooner, yet LOGIN must come first, while the earliest expiry
     * still follows SIGN.
     */
    @Test
    public void listKeepsLoginsFirstAndTracksEarliestExpiry() {
        TransactionSigner signer = FeidApplication.getInstance().getTransactionSigner();
        long now = System.currentTimeMillis();
        TransactionListEvent event = new TransactionListEvent();
        // TxProfile builds the id as "t-" plus the type, which is why the removals below use
        // "t-SIGN" and "t-LOGIN".
        event.setTransactions(Arrays.asList(TxProfile.tx("SIGN", "BASIC", now + 60_000),
                TxProfile.tx("LOGIN", "BASIC", now + 90_000)));
        signer.onEvent(ApiEvent.GET_TRANSACTIONS, event);

        List<Transaction> pending = signer.getTransactions();
        assertEquals(TransactionType.LOGIN, pending.get(0).getType());
        assertEquals(now + 60_000, signer.getEarliestExpiry());

        signer.removeTransaction("t-SIGN");
        // Checks the list read before removal, so it relies on that list reflecting the removal.
        assertEquals(1, pending.size());
        assertEquals(now + 90_000, signer.getEarliestExpiry());
        signer.removeTransaction("t-LOGIN");
        // With nothing pending the earliest expiry is 0, not the last removed value.
        assertEquals(0, signer.getEarliestExpiry());
    }
}

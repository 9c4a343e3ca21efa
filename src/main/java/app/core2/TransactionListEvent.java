package app.core2;

import java.util.ArrayList;
import java.util.List;

/** Response: the user's pending transactions (read as the screens' transaction type). */
public class TransactionListEvent {
    private List<common.Transaction> transactions;

    public List<Transaction> getTransactions() {
        // Never null, and a new list each call, so changing it leaves the stored list alone.
        return transactions == null ? new ArrayList<>() : new ArrayList<>(transactions);
    }

    public void setTransactions(List<common.Transaction> transactions) {
        this.transactions = transactions;
    }
}

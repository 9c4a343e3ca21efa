package app.core2;

import java.util.List;

/** Response: the user's pending transactions. */
public class TransactionListEvent {
    private List<Transaction> transactions;

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }
}

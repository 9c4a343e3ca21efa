package core2;

/** The transaction being confirmed, if any; reset before a transaction screen opens. */
public class TransactionState {
    private Object current;

    public synchronized Object getCurrent() {
        return this.current;
    }

    public synchronized void setCurrent(Object transaction) {
        this.current = transaction;
    }

    public synchronized void reset() {
        this.current = null;
    }
}

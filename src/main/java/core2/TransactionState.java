package core2;

/** The transaction being confirmed; reset before a transaction screen opens. Nothing in this build sets one. */
public class TransactionState {

    /**
     * Does nothing. There is no held state to clear.
     */
    public void reset() {
    }
}

/*
 * Lists two transaction contexts, each with a string equal to its constant name that
 * getTransactionContext returns. Companion has nothing but a constructor that takes an unused
 * marker.
 */
package app.core2;

public enum TransactionContext {
    PERSONAL("PERSONAL"), ORGANISATIONAL("ORGANISATIONAL");

    public static final Companion Companion = new Companion(null);
    private final String transactionContext;

    TransactionContext(final String transactionContext) {
        this.transactionContext = transactionContext;
    }

    public final String getTransactionContext() {
        return transactionContext;
    }

    public final static class Companion {

        public Companion(final kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

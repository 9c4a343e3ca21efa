package common;

/** A transaction as imported from this package; see {@link app.core2.Transaction}. */
public class Transaction extends app.core2.Transaction {
}

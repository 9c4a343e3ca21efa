/*
 * Declares no members of its own, so it behaves exactly as TokenRecord.
 */
package app.core2;

public class DefaultAdapterBridge extends TokenRecord {
}

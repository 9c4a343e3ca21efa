/*
 * Declares a callback that receives one ScanOutcome.
 */
package app.core2;

public interface ResultListener3 {
    void onResult(ScanOutcome outcome);
}

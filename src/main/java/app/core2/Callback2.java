/*
 * Single-method callback that is handed a ResultEvent through onResult.
 */
package app.core2;

public interface Callback2 {
    void onResult(ResultEvent scanResult);
}

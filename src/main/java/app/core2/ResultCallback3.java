/*
 * Callback that receives either a result value or the Throwable that prevented it.
 */
package app.core2;

public interface ResultCallback3<V> {
    void onSuccess(V value);
    void onFailure(Throwable throwable);
}

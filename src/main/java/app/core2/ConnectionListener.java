/*
 * Extends the Play services Api.Client contract with a result handler and a reset hook.
 */
package app.core2;

public interface ConnectionListener extends com.google.android.gms.common.api.Api.Client {
    void handleResult(ResultCallback result);
    void reset();
}

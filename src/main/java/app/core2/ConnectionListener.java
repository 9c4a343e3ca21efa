package app.core2;

/**
 * Receives client results and can be reset. It extends a connection callback interface from Play
 * services.
 */
public interface ConnectionListener extends com.google.android.gms.common.api.a.f {
    void handleResult(ClientResult result);
    void reset();
}

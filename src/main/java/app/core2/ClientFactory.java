/*
 * Play services client builder that turns the api options into a SignInClient wired to the given
 * context, looper, client settings and connection callbacks.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    public ClientFactory() {
    }

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings settings, Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast requires options to be a CredentialOptions; any other non-null type throws
        // ClassCastException.
        CredentialOptions clientOptions = (CredentialOptions) options;
        return new SignInClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}

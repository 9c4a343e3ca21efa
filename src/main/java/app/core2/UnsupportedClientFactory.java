/*
 * Client builder whose buildClient ignores all its arguments and always throws NoSuchMethodError,
 * so every attempt to build a client through it fails.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

public final class UnsupportedClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(final Context context, final Looper looper,
            final com.google.android.gms.common.internal.ClientSettings clientSettings, final Object o,
            final com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            final com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener)
    {
        throw new NoSuchMethodError();
    }
}

/*
 * Tracks whether an active network is connected and tells a listener about each change. stop()
 * stores the current state and registers a receiver for a NativeBridge action string, and
 * release() unregisters it; the registered flag makes repeated calls of either harmless. Each
 * broadcast recomputes the state with isConnected and notifies only when it differs from the
 * stored value.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import app.core.NativeBridge;

public final class ConnectivityMonitor implements BoolCallback {

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive( final Context context, final Intent intent ) {

            // Keeping the old value lets broadcasts that report no change pass without a callback.
            final boolean wasConnected = connected;
            connected = ConnectivityMonitor.this.isConnected( context );

            if ( wasConnected != connected ) {

                Log.isLoggable( NativeBridge.getString( 29857 ), Log.DEBUG );

                listener.onValue( connected );
            }
        }
    };

    public boolean connected;

    public final BoolCallback.OnValueListener listener;

    private boolean registered;

    private final Context context;

    public ConnectivityMonitor( final Context context, final BoolCallback.OnValueListener listener ) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void reset() {

    }

    @Override
    public void stop() {

        if ( !registered ) {
            // Seeding the state before registering means the first broadcast compares against the
            // real current value, not the field default false.
            this.connected = isConnected( context );

            try {
                context.registerReceiver( receiver, new IntentFilter( NativeBridge.getString( 27854 ) ) );
                // Set only after success; a SecurityException leaves registered false, so a later
                // stop() tries again and release() skips unregistering.
                registered = true;
            } catch( SecurityException e ) {
                // registration failures are ignored
            }
        }
    }

    @Override
    public void release() {
        if ( registered ) {
            context.unregisterReceiver( receiver );
            registered = false;
        }
    }

    @SuppressLint( "MissingPermission" )
    public boolean isConnected( final Context context ) {

        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService( NativeBridge.getString( 27855 ) );
        MediaSessionCompat.checkNotNull( manager, NativeBridge.getString( 27856 ) );

        final NetworkInfo info;

        try {
            info = manager.getActiveNetworkInfo();
        } catch( RuntimeException e ) {
            Log.isLoggable( NativeBridge.getString( 27857 ), Log.WARN );
            // A failing lookup is treated as connected.
            return true;
        }

        // A null info, meaning no active network, counts as disconnected.
        return info != null && info.isConnected();
    }
}

/*
 * Fetches a URL once over HTTPS and wraps the outcome in a NetworkResponse. The connection comes
 * from MediaSessionCompat.openHttpsConnection and uses a request method named by a NativeBridge
 * string. The body is read only on status 200, and the headers and elapsed time are recorded. An
 * IOException becomes an error response carrying its own elapsed time. The URL is stored as the
 * response's session id, and the response goes to the listener before call returns it.
 */
package app.core2;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

public class HttpFetchTask implements Callable {
    private Context context;
    private int flags;
    private NetworkResponse result;
    private ResponseListener listener;
    private String url;

    public HttpFetchTask(String url, int flags, ResponseListener listener, Context context) {
        this.url = url;
        this.listener = listener;
        this.flags = flags;
        this.context = context;
    }

    @Override
    public Object call() {
        String tag = NativeBridge.getString(19814);
        Logger.i(tag, NativeBridge.getString(19815));
        NetworkResponse networkResponse = null;
        long elapsedRealtime = 0;
        try {
            // Monotonic start time; the durations below are differences from it, so wall-clock
            // changes do not skew them.
            elapsedRealtime = SystemClock.elapsedRealtime();
            HttpsURLConnection connection = MediaSessionCompat.openHttpsConnection(this.url, this.context);
            // A null connection ends the call with a null result, and the listener is not
            // notified.
            if (connection == null) {
                Logger.w(tag, NativeBridge.getString(19816));
                return networkResponse;
            } else {
                connection.setRequestMethod(NativeBridge.getString(19817));
                connection.connect();
                int responseCode = connection.getResponseCode();
                byte[] body = null;
                // A non-200 status keeps a null body but still produces a response with the code
                // and headers.
                if (responseCode == 200) {
                    InputStream inputStream = null;
                    try {
                        inputStream = connection.getInputStream();
                        body = IoUtils.toByteArray(inputStream);
                    } finally {
                        // closeSecure runs even if reading fails, so the stream is closed before
                        // an IOException reaches the outer catch.
                        IoUtils.closeSecure(inputStream);
                    }
                }
                this.result = new NetworkResponse(responseCode, connection.getHeaderFields(), body, SystemClock.elapsedRealtime() - elapsedRealtime);
            }
        } catch (IOException e) {
            long now = SystemClock.elapsedRealtime();
            Logger.w(tag, NativeBridge.getString(19818), e);
            this.result = new NetworkResponse(e, now - elapsedRealtime);
        }
        this.result.setSessionId(this.url);
        NetworkResponse response = this.result;
        if (response == null) {
            throw null;
        } else if (this.listener != null) {
            ((ResponseDispatcher) this.listener).onResponse(response);
            return this.result;
        } else {
            return this.result;
        }
    }
}

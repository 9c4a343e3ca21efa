/*
 * Sends one HTTPS request listing the distinct service names from the network base info and wraps
 * the reply or the IOException in a NetworkResponse. call builds the request body after the
 * connection is open, stores the response in a field, hands it to the callback and returns it.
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It queries cloud for latest GRS data.
 */
public class GrsQueryTask implements Callable {
    //url of target server
    private String url;

    //request code
    private int requestCode;

    //callback listener used to inform caller the data is ready.
    private ResultListener callback;

    private NetworkResponse response;

    private Context context;

    public GrsQueryTask(String url, int requestCode, ResultListener callback,
        Context context) {
        this.url = url;
        this.callback = callback;
        this.requestCode = requestCode;
        this.context = context;
    }

    /**
     * The same NativeBridge string 18923 is returned when there is no base info, the service cache
     * is empty, no names are collected, or JSON construction fails.
     */
    private String buildRequestBody() {
        final String TAG = NativeBridge.getString(18922);
        Set<String> regionServicesSet = new HashSet<>();
        com.huawei.hms.framework.network.grs.local.model.a grsBaseInfo = MediaSessionCompat.getNetworkServicesBaseInfo(context);
        if (grsBaseInfo == null) {
            Logger.w(TAG, NativeBridge.getString(18924));
            return NativeBridge.getString(18923);
        }

        Map<String, com.huawei.hms.framework.network.grs.local.model.c> serviceCache = grsBaseInfo.e();
        if (serviceCache == null || serviceCache.isEmpty()) {
            return NativeBridge.getString(18923);
        }
        for (Map.Entry<String, com.huawei.hms.framework.network.grs.local.model.c> entry : serviceCache.entrySet()) {
            // The set drops duplicates, so a service name shared by several cache entries is sent
            // once.
            regionServicesSet.add(entry.getValue().a());
        }

        if (regionServicesSet.isEmpty()) {
            return NativeBridge.getString(18923);
        }
        JSONObject requestJsonBody = new JSONObject();
        JSONArray serviceNamesJsonList = new JSONArray();
        for (String servicesName : regionServicesSet) {
            serviceNamesJsonList.put(servicesName);
        }
        try {
            requestJsonBody.put(NativeBridge.getString(18925), serviceNamesJsonList);
        } catch (JSONException e) {
            return NativeBridge.getString(18923);
        }
        Logger.v(TAG, NativeBridge.getString(18926), requestJsonBody.toString(), grsBaseInfo.a());
        return requestJsonBody.toString();
    }

    @Override
    public Object call() {
        final String TAG = NativeBridge.getString(18927);
        Logger.i(TAG, NativeBridge.getString(18928));
        long startTime = 0L;
        try {
            startTime = SystemClock.elapsedRealtime();
            HttpsURLConnection conn = MediaSessionCompat.openHttpsConnection(url, context);
            // A null connection returns null without building a response or calling the callback.
            if (conn == null) {
                Logger.w(TAG, NativeBridge.getString(18929));
                return null;
            }

            conn.setRequestProperty(NativeBridge.getString(18930),
                NativeBridge.getString(18931));
            conn.setRequestMethod(NativeBridge.getString(18932));

            conn.setDoOutput(true);
            conn.setDoInput(true);

            //connecting network
            conn.connect();

            //write request body to cloud server
            OutputStream out = conn.getOutputStream();
            // The body is built only now, after connect, and written in the platform default
            // charset.
            out.write(buildRequestBody().getBytes());
            out.close();

            //read data from cloud server
            byte[] rspBody = null;
            int responseCode = conn.getResponseCode();
            // The body is read only on HTTP 200. Any other status keeps a null body but still
            // records the code and headers.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = null;
                try {
                    is = conn.getInputStream();
                    rspBody = IoUtils.toByteArray(is);
                } finally {
                    IoUtils.closeSecure(is);
                }
            }

            Map<String, List<String>> headerFields = conn.getHeaderFields();

            // Elapsed milliseconds since the request started, measured on the monotonic clock.
            long elapsedTime = SystemClock.elapsedRealtime() - startTime;
            response = new NetworkResponse(responseCode, headerFields, rspBody, elapsedTime);
        } catch (IOException ioException) {
            long elapsedTime = SystemClock.elapsedRealtime() - startTime;
            Logger.w(TAG, NativeBridge.getString(18933), ioException);
            // I/O failures do not propagate; they become an error response carrying the exception
            // and the elapsed time.
            response = new NetworkResponse(ioException, elapsedTime);
        }

        // The request URL is stored as the session id.
        response.setSessionId(url);

        if (response == null) {
            //theoretically response cannot be NULL here.
            throw new NullPointerException();
        }
        // The listener must actually be a ResultHandler, because it is cast before being notified.
        if (callback != null) {
            ((ResultHandler) callback).onResult(response);
        }
        return this.response;
    }
}

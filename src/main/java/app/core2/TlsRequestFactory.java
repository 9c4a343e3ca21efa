/*
 * Builds one started Volley RequestQueue whose HTTPS sockets use a TLS context with a single trust
 * manager built from the repository's pins, then offers GET downloads of raw bytes and POST calls
 * with JSON bodies. Results reach RequestCallback as bytes or a parsed response type on success, a
 * MobileErrorCode for a non-success service reply, and onNetworkError for transport failures. The
 * ResultCallback overloads turn these into a success or error call followed by onComplete. None of
 * the requests use the disk cache.
 */
package app.core2;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.JsonCodec;
import com.ralvivia.frejaeid.services.general.MainThreadPoster;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Configures an HTTPS connection to the services. Provides
 * methods to construct and call HTTPS requests.
 */
public class TlsRequestFactory {
    private final AddressRepository addressRepository;
    private final JsonCodec serializer;
    private final ConfigManager configManager;
    private final CipherService cipher;
    private final MainThreadPoster poster;
    private final RequestQueue requestQueue;

    public TlsRequestFactory(Context context, AddressRepository addressRepository, JsonCodec serializer, ConfigManager configManager, CipherService cipher, MainThreadPoster poster) {
        this.addressRepository = addressRepository;
        this.serializer = serializer;
        this.configManager = configManager;
        this.cipher = cipher;
        this.poster = poster;

        SSLSocketFactory socketFactory;
        try {
            // This trust manager is the only one installed, so it alone decides which server
            // certificates are accepted; key managers and the random source are left null for the
            // defaults.
            PinningTrustManager trustManager =
                    new PinningTrustManager(
                            this.configManager,
                            this.cipher,
                            this.addressRepository.getPins(),
                            this.poster
                    );
            SSLContext sslContext = SSLContext.getInstance(NativeBridge.___78(6026));
            sslContext.init(null, new X509TrustManager[]{trustManager}, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Setup failure aborts construction, so no factory exists without this socket factory.
            throw new ActivityException(ErrorCode.ENABLE_SSL_ERROR, e);
        }

        HurlStack hurlStack = new HurlStack(null, socketFactory);
        BasicNetwork network = new BasicNetwork(hurlStack);
        // The cache sits in a subfolder of the app cache dir, though every request here sets
        // shouldCache to false.
        File cacheDir = new File(context.getCacheDir(), NativeBridge.___78(6027));
        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        RequestQueue queue = new RequestQueue(cache, network);
        // start() launches the queue's dispatcher threads, which run every request added later.
        queue.start();

        requestQueue = queue;
    }

    public void fetchRequest(RequestCallback client, String url, int timeout, int maxRetries) {
        Response.Listener<byte[]> responseListener = responseJson -> {
            // A null body is reported as INTERNAL_ERROR rather than as success.
            if (responseJson != null) {
                client.onSuccess(responseJson);
            } else {
                client.onError(MobileErrorCode.INTERNAL_ERROR);
            }};
        Response.ErrorListener errorListener = networkResponse -> {
            // Transport errors, including a timeout after the last retry, go to onNetworkError
            // without a code.
            networkResponse.fillInStackTrace();
            client.onNetworkError();
        };

        // Method 0 is Volley's GET; the timeout is in milliseconds.
        Request<byte[]> request = new PlainRequest(this, 0, url, errorListener, responseListener);
        // With backoff 0.3 each retry waits 30% longer than the last, e.g. 2000 ms then 2600 ms.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        timeout,
                        maxRetries,
                        0.3f /* backoff multiplier adds additional wait time for each retry */
                )
        );

        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /** Downloads the URL's body as bytes; the callback gets the bytes or an error, then onComplete. */
    public void fetchRequest(shared.ResultCallback<byte[]> callback, String url, int timeout, int maxRetries) {
        fetchRequest(new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess((byte[]) response);
                callback.onComplete();
            }

            @Override
            public void onError(MobileErrorCode errorCode) {
                callback.onError(errorCode);
                callback.onComplete();
            }

            @Override
            public void onNetworkError() {
                // A network failure carries no code, so the adapter reports INTERNAL_ERROR; every
                // path ends with onComplete.
                callback.onError(MobileErrorCode.INTERNAL_ERROR);
                callback.onComplete();
            }
        }, url, timeout, maxRetries);
    }

    /** Same as fetchRequest, for images such as QR codes. */
    public void requestImage(shared.ResultCallback<byte[]> callback, String url, int timeout, int maxRetries) {
        fetchRequest(callback, url, timeout, maxRetries);
    }

    public void sendRequest(ApiEvent requestMethod, Object input, RequestCallback client, String url) {
        // The input is serialized before the request is built, so a serialization error reaches
        // the caller rather than a listener.
        String requestBody = serializer.toJson(input);
        Response.Listener<String> responseListener = responseJson -> {
            ServiceResponse response =
                    serializer.fromJson(
                            responseJson,
                            ServiceResponse.class
                    );
            // Every reply is a ServiceResponse whose payload is itself JSON; on SUCCESS that
            // payload is parsed into the event's response type.
            if (response.getStatus() == Outcome.SUCCESS) {
                Object output =
                        serializer.fromJson(
                                response.getPayload(),
                                requestMethod.getResponseType()
                        );
                client.onSuccess(output);
            } else {
                // Otherwise the payload is read as an ErrorResponse and its code mapped through
                // MobileErrorCode.fromCode.
                MobileErrorCode resultCode = toResultCode(response.getPayload());
                client.onError(resultCode);
            }};
        Response.ErrorListener errorListener = error -> {
            error.fillInStackTrace();
            client.onNetworkError();
        };

        // Method 1 is Volley's POST.
        Request<String> request =
                new JsonBodyRequest(
                        this,
                        1,
                        url,
                        responseListener,
                        errorListener,
                        requestBody
                );
        // A fixed 1500 ms first timeout and one retry, which waits 1950 ms with the 0.3 backoff.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        1500, // Timeout
                        1, // Max retries
                        0.3f // Backoff multiplier adds additional wait time for each retry
                )
        );

        request.setShouldCache(false);
        requestQueue.add(request);
    }

    private MobileErrorCode toResultCode(String error) {
        ErrorResponse result =
                serializer.fromJson(
                        error,
                        ErrorResponse.class
                );
        return MobileErrorCode.fromCode(result.getCode());
    }
}

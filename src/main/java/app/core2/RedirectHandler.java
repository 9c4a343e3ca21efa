/*
 * Handles the callbacks for one hop of an HTTP request chain on behalf of AsyncHttpClient. A 301,
 * 302 or 307 response is followed when the request's isCacheEnabled is true: a new HttpRequest is
 * built for the resolved location and scheduled with the redirect count raised by one. Any other
 * response, or a redirect when isCacheEnabled is false, finishes the pending call. Failure and
 * completion may also finish the call or restart its timeout, and each stage notifies the client's
 * interceptors through the shared ChainState.
 */
package app.core2;

import android.net.Uri;

import app.core.NativeBridge;

import java.net.URL;

public class RedirectHandler extends BaseHandler {

    public final AsyncHttpClient client;
    public final AsyncHttpClient.PendingRequest call;
    public final HttpRequest request;
    public final ResponseBody responseBody;
    public final RequestListener.ChainState chainState;
    /**
     * Number of redirects already followed before this hop; the next hop receives this value plus
     * one.
     */
    public final int redirectCount;

    public RedirectHandler(AsyncHttpClient client, HttpRequest initialRequest,
                           AsyncHttpClient.PendingRequest call, HttpRequest request, ResponseBody responseBody,
                           RequestListener.ChainState chainState, int redirectCount) {
        super(initialRequest);
        this.client = client;
        this.call = call;
        this.request = request;
        this.responseBody = responseBody;
        this.chainState = chainState;
        this.redirectCount = redirectCount;
    }

    @Override
    public void onFailure(Exception exception) {
        if (exception != null) {
            request.logError(NativeBridge.getString(27197), exception);
        }
        // A cancelled call returns here, so interceptors are not told of the error.
        if (call.isCancelled()) {
            return;
        }
        if (exception instanceof CancelException) {
            request.logError(NativeBridge.getString(27198), exception);
            CancelException cancelException = (CancelException) exception;
            // An ignorable cancellation also stops here, after it has been logged.
            if (cancelException.shouldIgnore()) {
                return;
            }
        }
        Connection disconnectRequest = getConnection();
        if (disconnectRequest == null) {
            return;
        }
        super.onFailure(exception);
        // When exception is non-null the first clause always holds, so the call is finished here
        // only when no response headers have arrived.
        if ((!disconnectRequest.isOpen() || exception != null) && this.responseHeaders == null && exception != null) {
            AsyncHttpClient.finishRequestFrom(this.client, this.call, exception, null, this.request, this.responseBody);
        }
        this.chainState.error = exception;
        for (RequestListener requestListener : this.client.interceptors) {
            requestListener.onChainUpdate(this.chainState);
        }
    }

    @Override
    public void onResponse(Response response) {
        // Interceptors see the response through chainState before super.onResponse runs. Super
        // then receives chainState.response rather than the parameter, so any response an
        // interceptor stores there is the one processed.
        this.chainState.response = response;
        for (RequestListener requestListener : this.client.interceptors) {
            requestListener.onStart(this.chainState);
        }
        super.onResponse(this.chainState.response);
        Headers headers = this.responseHeaders;
        // statusCode and responseHeaders are read only after super.onResponse has run.
        switch (this.statusCode) {
            case 301:
            case 302:
            case 307:
                // When isCacheEnabled is false, the redirect cases fall through to default and the
                // response finishes the call unchanged.
                if (this.request.isCacheEnabled()) {
                    String str = headers.get(NativeBridge.getString(27199));
                    Uri parse;
                    try {
                        parse = Uri.parse(str);
                        if (parse.getScheme() == null) {
                            parse = Uri.parse(new URL(new URL(this.request.uri.toString()), str).toString());
                        }
                    } catch (Exception e) {
                        AsyncHttpClient.finishRequestFrom(this.client, this.call, e, this, this.request, this.responseBody);
                        return;
                    }
                    String userAgent = this.request.getUserAgent();
                    String str2 = NativeBridge.getString(27200);
                    // The second HttpRequest argument is one of two constants, chosen by whether
                    // the current user agent equals the first one.
                    if (!userAgent.equals(str2)) {
                        str2 = NativeBridge.getString(27201);
                    }
                    HttpRequest httpRequest = new HttpRequest(parse, str2);
                    // Start time, log level, debug tag, label and retry limit carry over from the
                    // current request.
                    httpRequest.startTimeMillis = this.request.startTimeMillis;
                    httpRequest.logLevel = this.request.logLevel;
                    httpRequest.debugTag = this.request.debugTag;
                    httpRequest.label = this.request.label;
                    httpRequest.maxRetries = this.request.maxRetries;
                    AsyncHttpClient.applyProxyFrom(httpRequest);
                    AsyncHttpClient.copyHeader(this.request, httpRequest, NativeBridge.getString(27202));
                    AsyncHttpClient.copyHeader(this.request, httpRequest, NativeBridge.getString(27203));
                    this.request.logInfo(NativeBridge.getString(27204));
                    httpRequest.logInfo(NativeBridge.getString(27205));
                    // The same pending call and response body are passed on, with redirectCount
                    // raised by one.
                    AsyncHttpClient.scheduleRequestFrom(this.client, httpRequest, this.redirectCount + 1, this.call, this.responseBody);
                    // The result callback clears the data it is given, which discards this hop's
                    // body.
                    setResult((sink, data) -> data.clear());
                    return;
                }
            default:
                this.request.logVerbose(StringBuilderFactory.create(NativeBridge.getString(27206)).append(toString()).toString());
                AsyncHttpClient.finishRequestFrom(this.client, this.call, null, this, this.request, this.responseBody);
                return;
        }
    }

    @Override
    public void onComplete(Exception exception) {
        if (exception != null) {
            AsyncHttpClient.finishRequestFrom(this.client, this.call, exception, null, this.request, this.responseBody);
            return;
        }
        this.request.logVerbose(NativeBridge.getString(27207));
        if (this.call.isCancelled()) {
            return;
        }
        AsyncHttpClient.PendingRequest pendingRequest = this.call;
        // When a timeout task exists and no headers have arrived, the running timeout is cancelled
        // and a fresh one of request.timeoutMs is scheduled. Its new token is stored on the call.
        if (pendingRequest.timeoutTask != null && this.responseHeaders == null) {
            this.client.scheduler.cancel(pendingRequest.token);
            AsyncHttpClient.PendingRequest pendingRequest2 = this.call;
            pendingRequest2.token = this.client.scheduler.schedule(pendingRequest2.timeoutTask, this.request.timeoutMs);
        }
        for (RequestListener requestListener : this.client.interceptors) {
            requestListener.onDone(this.chainState);
        }
    }

    @Override
    public ChainResponse detachResponse() {
        this.request.logDebug(NativeBridge.getString(27196));
        ChainResponse connection = getConnection();
        // Returns null when no connection is attached.
        if (connection == null) {
            return null;
        }
        // Body, headers, request and callback are cleared and the connection is detached, so this
        // handler no longer references it and the caller receives it unbound.
        connection.setBody(null);
        connection.setHeaders(null);
        connection.setRequest(null);
        connection.setCallback(null);
        setConnection(null);
        return connection;
    }
}

package app.core2;

import app.core.NativeBridge;

import java.util.EnumMap;
import java.util.Map;

/**
 * Sends the shared control requests and keeps the state carried by their responses.
 *
 * The getters throw if the matching response has not arrived yet.
 */
public final class SharedControlManager implements ResultListener2 {

    /**
     * Returned by getTag for log calls in SharedControlLogger.
     */
    private static final String tag = SharedControlManager.class.getSimpleName();

    private final ConfigManager client;
    private final RequestFactory signer;
    private final Dispatcher gateway;

    private InitData initData;
    private HelperData helperData;
    private String controlCode;
    /**
     * Keyed by event, so each event keeps only the listener registered last; a later registration
     * replaces the earlier one.
     */
    private final Map<ApiEvent, Callback> listeners;

    /**
     * Constructor.
     *
     * @param client provides the token config
     * @param gateway communicates with the API
     * @param signer signs the requests
     */
    public SharedControlManager(ConfigManager client, Dispatcher gateway, RequestFactory signer) {
        Checks.checkParameter(client, NativeBridge.getString(10119));
        Checks.checkParameter(gateway, NativeBridge.getString(10120));
        Checks.checkParameter(signer, NativeBridge.getString(10121));
        this.client = client;
        this.gateway = gateway;
        this.signer = signer;

        this.listeners = new EnumMap<>(ApiEvent.class);
    }

    /**
     * Passes the error code of a response to the listener registered for its event.
     * @param apiEvent which response event arrived
     * @param data error code for the response
     */
    @Override
    public void onResponse(ApiEvent apiEvent, MobileErrorCode data) {
        Checks.checkParameter(apiEvent, NativeBridge.getString(10122));
        Checks.checkParameter(data, NativeBridge.getString(10123));
        // A response for an event with no registered listener is dropped without error.
        final Callback listener = listeners.get(apiEvent);
        if (listener != null)
            listener.onError(data);
    }

    /**
     * Stores the state carried by a response and notifies the listener registered for its event.
     * @param apiEvent which response event arrived
     * @param errorContent holds data
     */
    @Override
    public void onEvent(ApiEvent apiEvent, Object errorContent) {
        Checks.checkParameter(apiEvent, NativeBridge.getString(10124));
        Checks.checkParameter(errorContent, NativeBridge.getString(10125));
        // Only the events with these ordinals carry state
        switch (apiEvent.ordinal()) {
            case 45:
                final ControlCodeHolder responseData = (ControlCodeHolder) errorContent;
                this.controlCode = responseData.getCode();
                break;

            case 47:
                this.helperData = (HelperData) errorContent;
                break;

            case 50:
                this.initData = (InitData) errorContent;
                break;
        }

        // The listener is notified for every event, whether or not the event carried state.
        final Callback listener = listeners.get(apiEvent);
        if (listener != null)
            listener.onSuccess(NativeBridge.getString(10126));
    }

    /**
     * Initializes the shared control.
     *
     * @param requestKeyPair for signing
     */
    public void initSharedControl(KeyPair2 requestKeyPair, Callback onShareControlInitializedListener) {
        Checks.checkParameter(onShareControlInitializedListener, NativeBridge.getString(10138));
        // The listener is registered before the request is sent, so a response that arrives at
        // once still finds it.
        this.listeners.put(ApiEvent.INIT_SHARED_CONTROL, onShareControlInitializedListener);

        final Identity tokenConfig = client.getTokenConfig();
        final long timeStamp = gateway.getTimestamp();
        // The signature is bound to the gateway timestamp taken just before, so both must come
        // from the same call.
        final String signature = signer.sign(tokenConfig, requestKeyPair, NativeBridge.getString(10139), timeStamp);
        // A missing signature stops the request before anything is sent.
        Checks.checkExpression(signature, NativeBridge.getString(10140));

        final InitRequest request = new InitRequest(signature);
        gateway.send(ApiEvent.INIT_SHARED_CONTROL, request);
    }

    /**
     * Registers the listener for the shared control activation.
     */
    public void setOnSharedControlActivated(Callback onSharedControlActivated) {
        Checks.checkParameter(onSharedControlActivated, NativeBridge.getString(10141));
        this.listeners.put(ApiEvent.SHARED_CONTROL_ACTIVATED, onSharedControlActivated);
    }

    /**
     * Registers the listener for the completed shared control transaction.
     */
    public void setOnTransactionCompleted(Callback onTransactionCompleted) {
        Checks.checkParameter(onTransactionCompleted, NativeBridge.getString(10142));
        this.listeners.put(ApiEvent.SHARED_CONTROL_TRANSACTION_COMPLETED, onTransactionCompleted);
    }

    /**
     * Fetches the helper data.
     *
     * @param controlCode the shared control code
     */
    public void getSharedControlHelperData(String controlCode, Callback onSharedControlHelperDataListener) {
        Checks.checkParameter(controlCode, NativeBridge.getString(10133));
        Checks.checkParameter(onSharedControlHelperDataListener, NativeBridge.getString(10134));
        this.listeners.put(ApiEvent.SHARED_CONTROL_GET_HELPER_DATA, onSharedControlHelperDataListener);

        final SharedControlCode request = new SharedControlCode(controlCode);
        gateway.send(ApiEvent.SHARED_CONTROL_GET_HELPER_DATA, request);
    }

    /**
     * Sends the signed approval of the shared control.
     *
     * @param requestKeyPair the keys that will sign
     */
    public void approveSharedControl(KeyPair2 requestKeyPair, String yValuesJson, Callback onResponseListener) {
        Checks.checkParameter(requestKeyPair, NativeBridge.getString(10127));
        Checks.checkParameter(yValuesJson, NativeBridge.getString(10128));
        Checks.checkParameter(onResponseListener, NativeBridge.getString(10129));
        // Registered before signing, so a failed signature check still leaves this listener in
        // place.
        this.listeners.put(ApiEvent.APPROVE_SHARED_CONTROL, onResponseListener);

        final Identity identity = client.getTokenConfig();
        final long timeStamp = gateway.getTimestamp();
        final String signature = signer.sign(identity, requestKeyPair, NativeBridge.getString(10130), timeStamp);
        Checks.checkExpression(signature, NativeBridge.getString(10131));

        final ApproveRequest request = new ApproveRequest(signature, yValuesJson);
        gateway.send(ApiEvent.APPROVE_SHARED_CONTROL, request);

    }

    /**
     * Extend the shared control code time to live.
     */
    public void extendSharedControlTtl() {
        // The logging listener is registered even when the control code check below throws.
        listeners.put(ApiEvent.EXTEND_SHARED_CONTROL_CODE_TTL, new SharedControlLogger());

        final String controlCode = this.controlCode;
        // The code is only set by an event with ordinal 45, so calling this earlier always throws.
        if (controlCode == null) {
            Checks.throwUninitialized(NativeBridge.getString(10132));
            // throwUninitialized is expected to throw; this line only tells the compiler the
            // branch ends here.
            throw null;
        }
        final ExtendTtlRequest request = new ExtendTtlRequest(controlCode);
        gateway.send(ApiEvent.EXTEND_SHARED_CONTROL_CODE_TTL, request);
    }

    /**
     * Getter for initial data
     */
    public InitData getInitData() {
        // Read once into a local so the null check and the return see the same value.
        final InitData initData = this.initData;
        if (initData == null) {
            Checks.throwUninitialized(NativeBridge.getString(10137));
            throw null;
        }
        return initData;
    }

    /**
     * Getter for shared control code
     */
    public String getControlCode() {
        final String controlCode = this.controlCode;
        if (controlCode == null) {
            Checks.throwUninitialized(NativeBridge.getString(10136));
            throw null;
        }
        return controlCode;
    }

    /**
     * Getter for helper data
     */
    public HelperData getHelperData() {
        final HelperData helperData = this.helperData;
        if (helperData == null) {
            Checks.throwUninitialized(NativeBridge.getString(10135));
            throw null;
        }
        return helperData;
    }

    /**
     * Drops every registered listener, so later responses reach nobody until new ones are
     * registered.
     */
    public void clearListeners() {
        listeners.clear();
    }

    public static String getTag() {
        return tag;
    }
}

/*
 * Runs the client side of a socket handshake and then exchanges encrypted event messages. onStart
 * sends the protocol version. The reply sets a server time offset and starts a key exchange, whose
 * reply derives the shared key and, when hasOcraSuite is true, leads to an HMAC-signed UUID check.
 * Once the state is ESTABLISHED, sendMessage encrypts outgoing events, and onMessage decrypts
 * replies for a registered handler or a waiting completion. onFinish connects again after three
 * seconds unless close has stopped the dispatcher.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.IntentFactory;
import com.ralvivia.frejaeid.services.general.JsonCodec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Dispatcher implements StatusListener {
    private static final String TAG;
    private static final String PRIMARY_PROTOCOL_VERSION;
    private static final String FALLBACK_PROTOCOL_VERSION;
    /**
     * Static, so all instances share it: the version now being tried. An INVALID_PROTOCOL_VERSION
     * reply switches it between primary and fallback, and reset returns it to primary.
     */
    private static String currentVersion;
    private ConnectionState state;
    private StateListener stateListener;
    /**
     * Protocol-version sends since the last successful reply; sendProtocolVersion throws once it
     * reaches maxRetries.
     */
    private int protocolRetries;
    /**
     * Key-exchange requests since the last successful key-exchange reply, limited to maxRetries.
     */
    private int establishRetries;
    private boolean resetPending;
    /**
     * Server time minus local time, taken from the protocol-version reply; getExpiryTime adds it
     * to the local clock.
     */
    private long timeOffset;
    private final ConfigManager sessionInfo;
    private final CryptoHelper cryptor;
    private KeyHolder keyHolder;
    private final SecureWebSocketClient listener;
    private final IntentFactory versionStore;
    private final Base64Codec codec;
    private final JsonCodec jsonMapper;
    /**
     * Holds at most one handler per event. A registered handler takes a response before any
     * waiting completion.
     */
    private Map<ApiEvent, ResultListener2> handlers;
    private final Map<ApiEvent, Completion<Object>> pendingCallbacks;
    /**
     * Starts true, so onFinish does not reconnect until reconnect clears it.
     */
    private boolean stopped;
    private final int maxRetries;

    static {
        String simpleName = Dispatcher.class.getSimpleName();
        Checks.checkNotNullValue(simpleName, NativeBridge.___78(738));
        TAG = simpleName;
        PRIMARY_PROTOCOL_VERSION = ProtocolVersion.getCurrentVersion();
        FALLBACK_PROTOCOL_VERSION = ProtocolVersion.getPreviousVersion();
        currentVersion = PRIMARY_PROTOCOL_VERSION;
    }

    /**
     * Connects the dispatcher's socket client with the dispatcher as its listener; with no client
     * it does nothing.
     */
    public static final void notifyListener(Dispatcher dispatcher) {
        SecureWebSocketClient client = dispatcher.listener;
        if (client != null) {
            client.connect(dispatcher);
        }
    }

    /**
     * Payloads arrive as base64 JSON. Three event ordinals take the handshake branches below, and
     * every other event is a normal response. Handshake payloads and error payloads are not
     * decrypted.
     */
    @Override
    public void onMessage(String message) {
        Checks.checkNotNullParameter(message, NativeBridge.___78(745));
        ServerMessage serverMessage = this.jsonMapper.fromJson(message, ServerMessage.class);
        Checks.checkNotNullValue(serverMessage, NativeBridge.___78(746));
        ApiEvent event = ApiEvent.fromEventName(serverMessage.getEvent());
        int ordinal = event.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 4) {
                    Checks.checkNotNullValue(event, NativeBridge.___78(749));
                    Checks.checkNotNullParameter(event, NativeBridge.___78(749));
                    Checks.checkNotNullParameter(serverMessage, NativeBridge.___78(746));
                    ResultListener2 handler = this.handlers.get(event);
                    Outcome status = serverMessage.getStatus();
                    Outcome outcome = Outcome.SUCCESS;
                    Map<ApiEvent, Completion<Object>> completions = this.pendingCallbacks;
                    // Success: the payload is base64-decoded and, unless the response type is
                    // SharedInstance, AES-256-CBC decrypted with the shared key. It is then parsed
                    // as the event's response type. A registered handler receives it; otherwise a
                    // waiting completion is resumed once and removed; with neither, it is dropped.
                    if (status == outcome) {
                        byte[] bytes = this.codec.decode(serverMessage.getPayload());
                        if (!Checks.areEqual(event.getResponseType(), SharedInstance.class)) {
                            bytes = this.cryptor.decryptAesCbc(this.keyHolder.getKey(), bytes, AesKeySize.AES_256);
                        }
                        Checks.checkNotNull(bytes);
                        Charset charset = StandardCharsets.UTF_8;
                        Checks.checkNotNullValue(charset, NativeBridge.___78(748));
                        Object fromJson = this.jsonMapper.fromJson(new String(bytes, charset), event.getResponseType());
                        // A server push naming an event whose data changed goes on the app's event bus,
                        // where screens such as the transaction list reload that data.
                        if (event == ApiEvent.NOTIFY_MOBILE_FOR_EVENT_UPDATE) {
                            FeidApplication.getInstance().getEventBus().post(((EventUpdateNotification) fromJson).getEvent());
                        }
                        if (handler != null) {
                            handler.onEvent(event, fromJson);
                            return;
                        }
                        Completion<Object> result = completions.get(event);
                        if (result != null) {
                            result.resumeWith(fromJson);
                            completions.remove(event);
                            return;
                        }
                        return;
                    }
                    // Error: the payload's code goes to the handler's onResponse, or fails the
                    // waiting completion with an ActivityException.
                    MobileErrorCode errorCode = parseErrorCode(serverMessage.getPayload());
                    if (handler != null) {
                        handler.onResponse(event, errorCode);
                        return;
                    }
                    Completion<Object> result2 = completions.get(event);
                    if (result2 != null) {
                        result2.resumeWith(MediaSessionCompat.createFailure(new ActivityException(errorCode)));
                        completions.remove(event);
                        return;
                    }
                    return;
                }
                // A failed reply throws: TOKEN_NOT_ASSIGNED_TO_USER keeps its code and any other
                // code becomes VERIFY_UUID_ERROR. Success marks ESTABLISHED, sends the waiting
                // updates and tells the state listener.
                if (serverMessage.getStatus() != Outcome.SUCCESS) {
                    MobileErrorCode errorCode2 = parseErrorCode(serverMessage.getPayload());
                    String errorText = NativeBridge.___78(750) + errorCode2;
                    if (errorCode2 == MobileErrorCode.TOKEN_NOT_ASSIGNED_TO_USER) {
                        throw new ActivityException(MobileErrorCode.TOKEN_NOT_ASSIGNED_TO_USER);
                    }
                    throw new ActivityException(ErrorCode.VERIFY_UUID_ERROR);
                }
                this.state = ConnectionState.ESTABLISHED;
                onChannelEstablished();
                StateListener stateListener = this.stateListener;
                if (stateListener != null) {
                    Checks.checkNotNull(stateListener);
                    stateListener.onEstablished();
                    return;
                }
                return;
            }
            // Success resets the key-exchange counter and derives the shared key from the server's
            // public key and parameters. This reply is not decrypted because no key exists yet.
            // With hasOcraSuite, a signed UUID check is sent before the channel counts as
            // established; otherwise it is established at once. A failure goes back to the
            // protocol-version step.
            if (serverMessage.getStatus() == Outcome.SUCCESS) {
                this.establishRetries = 0;
                byte[] bytes1 = this.codec.decode(serverMessage.getPayload());
                Checks.checkNotNullValue(bytes1, NativeBridge.___78(747));
                Charset charset1 = StandardCharsets.UTF_8;
                Checks.checkNotNullValue(charset1, NativeBridge.___78(748));
                String json1 = new String(bytes1, charset1);
                SecureChannelResponse response = this.jsonMapper.fromJson(json1, SecureChannelResponse.class);
                KeyHolder holder = this.keyHolder;
                Checks.checkNotNullValue(response, NativeBridge.___78(751));
                holder.deriveSharedKey(response.getPublicKey(), response.getParameters());
                if (this.sessionInfo.hasOcraSuite()) {
                    Credentials credentials = Credentials.of(this.sessionInfo);
                    Checks.checkNotNullValue(credentials, NativeBridge.___78(752));
                    String deviceId = credentials.getDeviceId();
                    Checks.checkNotNullValue(deviceId, NativeBridge.___78(753));
                    String uuid = credentials.getUuid();
                    // The signed text is the uuid followed by the deviceId in UTF-8, signed with
                    // HMAC-SHA256 under the base64-decoded secret and sent base64-encoded.
                    // Example: uuid "u1" and deviceId "d9" sign the bytes of "u1d9".
                    String signedData = credentials.getUuid() + deviceId;
                    Charset dataCharset = StandardCharsets.UTF_8;
                    Checks.checkNotNullValue(dataCharset, NativeBridge.___78(748));
                    byte[] dataBytes = signedData.getBytes(dataCharset);
                    Checks.checkNotNullValue(dataBytes, NativeBridge.___78(754));
                    String secret = credentials.getSecret();
                    byte[] secretBytes = this.codec.decode(secret);
                    byte[] signature = this.cryptor.calculateHmac(dataBytes, secretBytes, HmacAlgorithm.SHA256);
                    String encodedSignature = this.codec.encode(signature);
                    VerifyUuidRequest verifyRequest = new VerifyUuidRequest(deviceId, uuid, encodedSignature);
                    // VERIFY_UUID passes the gate in sendMessage before ESTABLISHED and, unlike
                    // the two earlier handshake events, is encrypted with the new key.
                    sendMessage(ApiEvent.VERIFY_UUID, verifyRequest);
                } else {
                    this.state = ConnectionState.ESTABLISHED;
                    onChannelEstablished();
                    StateListener currentListener = this.stateListener;
                    if (currentListener != null) {
                        Checks.checkNotNull(currentListener);
                        currentListener.onEstablished();
                    }
                }
            } else {
                sendProtocolVersion();
            }
        } else {
            // Success resets the protocol counter, saves the accepted version, records the time
            // offset and starts the key exchange with the local public key. Example: a server time
            // of 1,000,500 ms against a local 1,000,000 ms gives an offset of 500.
            if (serverMessage.getStatus() == Outcome.SUCCESS) {
                this.protocolRetries = 0;
                byte[] bytes2 = this.codec.decode(serverMessage.getPayload());
                Checks.checkNotNullValue(bytes2, NativeBridge.___78(747));
                Charset charset2 = StandardCharsets.UTF_8;
                Checks.checkNotNullValue(charset2, NativeBridge.___78(748));
                String json = new String(bytes2, charset2);
                this.versionStore.setVariant(currentVersion);
                ServerTime serverTime = this.jsonMapper.fromJson(json, ServerTime.class);
                Checks.checkNotNullValue(serverTime, NativeBridge.___78(756));
                this.timeOffset = serverTime.getServerTimeInMilliseconds() - System.currentTimeMillis();
                // The check sees the count before the increment. With maxRetries at 6, counts 0 to
                // 5 send, and the seventh attempt throws INTERNAL_ERROR.
                int i = this.establishRetries;
                this.establishRetries = i + 1;
                if (i >= this.maxRetries) {
                    throw new ActivityException(MobileErrorCode.INTERNAL_ERROR);
                }
                this.sendMessage(ApiEvent.ESTABLISH_SECURE_CHANNEL, new DiffieHellmanParams(this.keyHolder.getPublicKey()));
                return;
            }
            MobileErrorCode errorCode3 = parseErrorCode(serverMessage.getPayload());
            // INVALID_PROTOCOL_VERSION flips between primary and fallback before resending, and a
            // version that is neither of them throws. SYSTEM_MAINTENANCE throws without resending,
            // and any other error resends the same version.
            if (errorCode3 == MobileErrorCode.INVALID_PROTOCOL_VERSION) {
                if (Checks.areEqual(currentVersion, PRIMARY_PROTOCOL_VERSION)) {
                    currentVersion = FALLBACK_PROTOCOL_VERSION;
                } else {
                    if (!Checks.areEqual(currentVersion, FALLBACK_PROTOCOL_VERSION)) {
                        throw new ActivityException(MobileErrorCode.INVALID_PROTOCOL_VERSION);
                    }
                    currentVersion = PRIMARY_PROTOCOL_VERSION;
                }
            } else if (errorCode3 == MobileErrorCode.SYSTEM_MAINTENANCE) {
                throw new ActivityException(MobileErrorCode.SYSTEM_MAINTENANCE);
            }
            sendProtocolVersion();
        }
    }

    /**
     * A finished socket marks the connection LOST. Unless stopped, the state listener hears
     * onLost, then this thread sleeps three seconds and connects again. An interrupt during the
     * wait becomes THREAD_SLEEP_ERROR.
     */
    @Override
    public void onFinish() {
        this.state = ConnectionState.LOST;
        if (this.stopped) {
            return;
        }
        StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            Checks.checkNotNull(stateListener);
            stateListener.onLost();
        }
        try {
            Thread.sleep(3000L);
            SecureWebSocketClient client = this.listener;
            if (client != null) {
                client.connect(this);
            }
        } catch (InterruptedException e) {
            throw new ActivityException(ErrorCode.THREAD_SLEEP_ERROR, e);
        }
    }

    /**
     * Stops reconnection and swaps in a listener that ignores socket events; a second call does
     * nothing. With no socket client it throws INTERNAL_ERROR.
     */
    public void close() {
        if (this.stopped) {
            return;
        }
        this.stopped = true;
        SecureWebSocketClient client = this.listener;
        if (client == null) {
            throw new ActivityException(MobileErrorCode.INTERNAL_ERROR, NativeBridge.___78(757));
        }
        client.attachListener(new SecureWebSocketClient.NoOpListener());
    }

    /**
     * Turns reconnection back on and swaps in a listener whose onFinish resets the key holder and
     * connects again, so a fresh handshake starts once the current socket finishes.
     */
    public void reconnect() {
        this.stopped = false;
        this.resetPending = false;
        this.state = ConnectionState.LOST;
        SecureWebSocketClient client = this.listener;
        if (client == null) {
            throw new ActivityException(MobileErrorCode.INTERNAL_ERROR, NativeBridge.___78(762));
        }
        client.attachListener(new SecureWebSocketClient.PartialNoOpListener() {
            @Override
            public void onFinish() {
                Dispatcher.this.getKeyHolder().reset();
                Dispatcher.notifyListener(Dispatcher.this);
            }
        });
    }

    /**
     * The socket client may be null and is checked only when used; the other dependencies must be
     * non-null. The dispatcher starts stopped, with maxRetries fixed at 6.
     */
    public Dispatcher(ConfigManager sessionInfo, CryptoHelper cryptor, KeyHolder keyHolder,
                        SecureWebSocketClient listener, IntentFactory versionStore, Base64Codec codec,
                        JsonCodec jsonMapper) {
        Checks.checkNotNullParameter(sessionInfo, NativeBridge.___78(739));
        Checks.checkNotNullParameter(cryptor, NativeBridge.___78(740));
        Checks.checkNotNullParameter(keyHolder, NativeBridge.___78(741));
        Checks.checkNotNullParameter(versionStore, NativeBridge.___78(742));
        Checks.checkNotNullParameter(codec, NativeBridge.___78(743));
        Checks.checkNotNullParameter(jsonMapper, NativeBridge.___78(744));
        this.sessionInfo = sessionInfo;
        this.cryptor = cryptor;
        this.keyHolder = keyHolder;
        this.listener = listener;
        this.versionStore = versionStore;
        this.codec = codec;
        this.jsonMapper = jsonMapper;
        this.handlers = new LinkedHashMap<>();
        this.pendingCallbacks = new LinkedHashMap<>();
        this.stopped = true;
        this.maxRetries = 6;
    }

    /**
     * The check sees the count before the increment, so six sends without a success are allowed
     * and the seventh call throws.
     */
    private final void sendProtocolVersion() {
        if (this.protocolRetries++ >= this.maxRetries) {
            throw new ActivityException(MobileErrorCode.INVALID_PROTOCOL_VERSION);
        }
        ProtocolVersionRequest request = new ProtocolVersionRequest(currentVersion);
        sendMessage(ApiEvent.SET_PROTOCOL_VERSION, request);
    }

    /** Sends what waits for the secure channel: the token and device details updates. */
    private void onChannelEstablished() {
        FeidApplication.getInstance().getTokenUpdateHandler().sendTokenUpdates();
    }

    /**
     * A connected socket starts the handshake with the protocol-version request.
     */
    @Override
    public void onStart() {
        sendProtocolVersion();
    }

    public final KeyHolder getKeyHolder() {
        return keyHolder;
    }

    /**
     * Decodes the base64 payload to UTF-8 JSON, reads it as an ErrorMessage and maps its code to a
     * MobileErrorCode.
     */
    public final MobileErrorCode parseErrorCode(String message) {
        byte[] bytes = this.codec.decode(message);
        Checks.checkNotNullValue(bytes, NativeBridge.___78(758));
        Charset charset = StandardCharsets.UTF_8;
        Checks.checkNotNullValue(charset, NativeBridge.___78(759));
        ErrorMessage errorMessage = this.jsonMapper.fromJson(new String(bytes, charset), ErrorMessage.class);
        Checks.checkNotNullValue(errorMessage, NativeBridge.___78(760));
        MobileErrorCode errorCode = MobileErrorCode.fromCode(errorMessage.getErrorCode());
        Checks.checkNotNullValue(errorCode, NativeBridge.___78(761));
        return errorCode;
    }

    public final ConnectionState getState() {
        return state;
    }

    /**
     * Estimated server time: the local clock plus the last measured offset, which is 0 before any
     * protocol-version reply.
     */
    public final long getExpiryTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    public final boolean isStopped() {
        return stopped;
    }

    /**
     * Replaces any earlier handler for the same event.
     */
    public final void registerHandler(ApiEvent event, ResultListener2 handler) {
        Checks.checkNotNullParameter(event, NativeBridge.___78(763));
        Checks.checkNotNullParameter(handler, NativeBridge.___78(764));
        handlers.put(event, handler);
    }

    public final void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Before ESTABLISHED, only the handshake events and MOBILE_ERROR are sent; other events are
     * dropped without error. Payloads become UTF-8 JSON and are AES-256-CBC encrypted with the
     * shared key, except protocol-version, key-exchange, OrganisationsRequest and MOBILE_ERROR
     * messages. They are then base64-encoded into an EventMessage that is sent as JSON.
     */
    public void sendMessage(ApiEvent event, Object payload) {
        Checks.checkNotNullParameter(event, NativeBridge.___78(765));
        String logLine = NativeBridge.___78(766) + event;
        if (this.state != ConnectionState.ESTABLISHED
            && event != ApiEvent.SET_PROTOCOL_VERSION
            && event != ApiEvent.ESTABLISH_SECURE_CHANNEL
            && event != ApiEvent.VERIFY_UUID
            && event != ApiEvent.MOBILE_ERROR) {
            return;
        }
        String eventName = event.getEventName();
        String json = this.jsonMapper.toJson(payload);
        Checks.checkNotNullValue(json, NativeBridge.___78(767));
        Charset charset = StandardCharsets.UTF_8;
        Checks.checkNotNullValue(charset, NativeBridge.___78(768));
        byte[] bytes = json.getBytes(charset);
        Checks.checkNotNullValue(bytes, NativeBridge.___78(769));
        if (event != ApiEvent.SET_PROTOCOL_VERSION
            && event != ApiEvent.ESTABLISH_SECURE_CHANNEL
            && !Checks.areEqual(event.getRequestType(), OrganisationsRequest.class)
            && event != ApiEvent.MOBILE_ERROR) {
            bytes = this.cryptor.encryptAesCbc(this.keyHolder.getKey(), bytes, AesKeySize.AES_256);
        }
        EventMessage message = new EventMessage(eventName, this.codec.encode(bytes));
        SecureWebSocketClient client = this.listener;
        if (client == null) {
            throw new ActivityException(MobileErrorCode.INTERNAL_ERROR, NativeBridge.___78(770));
        }
        client.send(this.jsonMapper.toJson(message));
    }

    /** Same as sendMessage. */
    public void send(ApiEvent event, Object payload) {
        sendMessage(event, payload);
    }

    /** Same as sendMessage. */
    public void dispatch(ApiEvent event, Object payload) {
        sendMessage(event, payload);
    }

    /** Same as getExpiryTime: the estimated server time. */
    public final long getTimestamp() {
        return getExpiryTime();
    }

    /** Same as getExpiryTime: the estimated server time. */
    public final long getCurrentTime() {
        return getExpiryTime();
    }

    /** Same as getExpiryTime: the estimated server time. */
    public final long currentTime() {
        return getExpiryTime();
    }

    /** Same as getExpiryTime: the estimated server time. */
    public final long now() {
        return getExpiryTime();
    }

    /** Same as getExpiryTime: the estimated server time. */
    public final long currentTimeMillis() {
        return getExpiryTime();
    }

    /** Same as close. */
    public void disconnect() {
        close();
    }

    /**
     * reconnect clears this flag.
     */
    public final void setResetPending(boolean resetPending) {
        this.resetPending = resetPending;
    }

    public final boolean isResetPending() {
        return resetPending;
    }

    /**
     * Forgets the session: the key exchange, the retry counts and the agreed protocol version. The
     * next reconnect starts the handshake from the beginning.
     */
    public void reset() {
        this.keyHolder.reset();
        this.state = ConnectionState.LOST;
        this.protocolRetries = 0;
        this.establishRetries = 0;
        currentVersion = PRIMARY_PROTOCOL_VERSION;
    }

    /** Turns the connection with its automatic reconnection on (reconnect) or off (close). */
    public void setEnabled(boolean enabled) {
        if (enabled) {
            reconnect();
        } else {
            close();
        }
    }
}

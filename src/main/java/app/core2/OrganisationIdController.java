/*
 * Sends organisation requests through a Dispatcher and routes their results back to callbacks
 * stored per ApiEvent. Each request method first stores its callback under its event and then
 * sends. onEvent and onResponse later look the callback up by the event that arrived, and onEvent
 * also caches pairing data or an organisation id for the getters. A callback stays registered
 * after it fires, until another request for the same event replaces it or clearCallbacks removes
 * them all.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.EnumMap;
import java.util.Map;

public class OrganisationIdController implements ResultListener2 {

    private final ConfigManager channel;
    private final Dispatcher dispatcher;
    private final RequestFactory requestFactory;
    private final TransactionSigner encoder;
    /**
     * The EnumMap keeps at most one callback per event, so a second request of the same kind
     * replaces the first caller's callback.
     */
    private Map<ApiEvent, Callback> callbacks = new EnumMap<>(ApiEvent.class);
    private AuthData pairingInfo;
    private String organisationId;

    public OrganisationIdController(ConfigManager channel, Dispatcher dispatcher,
                                    RequestFactory requestFactory, TransactionSigner encoder) {
        this.channel = channel;
        this.dispatcher = dispatcher;
        this.requestFactory = requestFactory;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(ApiEvent method, MobileErrorCode error) {
        Callback callback = callbacks.get(method);
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void onEvent(ApiEvent method, Object msg) {
        // the event's position in ApiEvent tells which result type arrives
        int ordinal = method.ordinal();
        // These numbers are enum ordinals, so adding or reordering ApiEvent constants changes
        // which events take these branches.
        if (ordinal == 38) {
            pairingInfo = (AuthData) msg;
        } else if (ordinal == 39) {
            organisationId = ((OrganisationInfo) msg).getOrganisationId();
        }

        Callback callback = callbacks.get(method);
        if (callback != null) {
            // Every success passes the same fixed value, so callers read cached results through
            // the getters and not from this argument.
            callback.onSuccess(NativeBridge.___78(20657));
        }
    }

    public void approveTransaction(String transactionIdentifier, byte[] data, KeyPair2 tokenKeyPair, Callback callback) {
        callbacks.put(ApiEvent.APPROVE_ORGANISATION_ID_TRANSACTION, callback);
        // The data is signed with the token key pair before it is paired with the transaction
        // identifier.
        byte[] encrypted = encoder.sign(data, tokenKeyPair);
        ReferenceSignature referenceSignature = new ReferenceSignature(transactionIdentifier, encrypted);
        dispatcher.send(ApiEvent.APPROVE_ORGANISATION_ID_TRANSACTION,
                referenceSignature);
    }

    public AuthData getPairingInfo() {
        return pairingInfo;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public void getOrganisationIdentifier(String rpId, KeyPair2 tokenKeyPair, Callback callback) {
        callbacks.put(ApiEvent.GET_ORGANISATION_ID_IDENTIFIER, callback);

        Identity identity = channel.getTokenConfig();
        // The time that goes into the signature comes from the dispatcher, together with the token
        // identity and a fixed string.
        long requestTime = dispatcher.currentTime();
        String signature = requestFactory.createSignature(identity, tokenKeyPair, NativeBridge.___78(20658), requestTime);

        IdentifierRequest message = new IdentifierRequest(signature, rpId);
        dispatcher.send(ApiEvent.GET_ORGANISATION_ID_IDENTIFIER, message);
    }

    public void getOrganisations(Callback callback) {
        callbacks.put(ApiEvent.GET_ORGANISATIONS, callback);
        dispatcher.send(ApiEvent.GET_ORGANISATIONS, OrganisationsRequest.INSTANCE);
    }

    public void clearCallbacks() {
        callbacks.clear();
    }
}

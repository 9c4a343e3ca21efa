/*
 * Sends service requests through a Dispatcher and routes each result back to the Callback
 * registered for that ApiEvent, updating shared state on some successes. It also builds the
 * encrypted request string: stored credentials are decrypted with a key derived from the ephemeral
 * keys, then encrypted again under a key derived from a freshly timestamped authentication string.
 * Listeners stay registered after a result until replaced for the same event or removed by
 * clearListeners. Temporary keys and plaintext are wiped in finally blocks.
 */
package app.core2;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.JsonCodec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the encryption of a request and the subsequent handling of the response.
 * Also holds listeners for service calls and events.
 */
public class SecureRequestClient implements ResultListener2 {
    private static final String TAG = SecureRequestClient.class.getSimpleName();

    private final ConfigManager authService;
    private final CipherService cipher;
    private final Dispatcher clock;
    private final RequestFactory payloadBuilder;
    private final JsonCodec serializer;
    private final ByteArrays byteWiper;
    private final Base64Codec base64Codec;
    private final CryptoHelper crypto;

    /**
     * One listener per event type; registering again for an event replaces the earlier listener.
     */
    private Map<ApiEvent, Callback> listeners = new EnumMap<>(ApiEvent.class);
    private DocumentSpec session;
    private EnterDataSession deviceInfo;
    /**
     * Replaced by each affiliates result in onEvent and handed out as-is by getAffiliates.
     */
    private List<PostalAddress> affiliates = new ArrayList<>();

    public SecureRequestClient(ConfigManager authService, Dispatcher clock, CipherService cipher, RequestFactory payloadBuilder, JsonCodec serializer, ByteArrays byteWiper, Base64Codec base64Codec) {
        this.authService = authService;
        this.cipher = cipher;
        this.clock = clock;
        this.payloadBuilder = payloadBuilder;
        this.serializer = serializer;
        this.byteWiper = byteWiper;
        this.base64Codec = base64Codec;
        this.crypto = new CryptoHelper(base64Codec, byteWiper);
    }

    // ---- secure-channel primitives (CipherService only digests, so these use CryptoHelper) ----

    /** Key for the stored credentials: SHA-256 of the key id followed by the ephemeral secret. */
    private byte[] deriveKey(String keyId, KeyPair2 ephemeralKeys) {
        return crypto.createPinHash(keyId, ephemeralKeys);
    }

    private static AesKeySize keySize(CipherAlgorithm algorithm) {
        // Every value other than AES_128 maps to AES_256.
        return algorithm == CipherAlgorithm.AES_128 ? AesKeySize.AES_128 : AesKeySize.AES_256;
    }

    /** AES-CBC decryption of data with the given key. */
    private byte[] decrypt(byte[] key, byte[] data, CipherAlgorithm algorithm) {
        return crypto.decryptAesCbc(key, data, keySize(algorithm));
    }

    /**
     * AES-CBC encryption of data under a key taken from the authentication info: its SHA-256,
     * cut to the key size.
     */
    private byte[] encrypt(byte[] data, byte[] authInfo, CipherAlgorithm algorithm) {
        byte[] hash = crypto.calculateHash(authInfo, HmacAlgorithm.SHA256);
        byte[] key = java.util.Arrays.copyOf(hash, keySize(algorithm).getKeySizeBytes());
        try {
            return crypto.encryptAesCbc(key, data, keySize(algorithm));
        } finally {
            // The derived key is wiped whether encryption returns or throws.
            byteWiper.wipe(key);
        }
    }

    @Override
    public void onResponse(ApiEvent eventType, MobileErrorCode resultCode) {
        // Failure results go to onFailure of the listener for that event; with none registered the
        // result is dropped.
        Callback listener = listeners.get(eventType);
        if (listener != null) {
            listener.onFailure(resultCode);
        }
    }

    @Override
    public void onEvent(ApiEvent eventType, Object event) {
        // Cases are ApiEvent ordinals.
        switch (eventType.ordinal()) {
            // Stores the current session document on the user config, sets the status to
            // applied-for-extended and saves it before the listener hears of success.
            case 6:
                UserProfile u = authService.getConfig();
                u.setDocument(session);
                u.setStatus(AccountStatus.APPLIED_FOR_EXTENDED);
                authService.saveConfig(u);
                break;
            case 13:
                // The cast expects this event's payload to be an AffiliatesResponse; its list
                // reference replaces the previous one.
                AffiliatesResponse affiliatesEvent = (AffiliatesResponse) event;
                affiliates = affiliatesEvent.getAffiliates();
                break;
        }

        // Runs for every event after any state update above, so a listener that reads state sees
        // the new values.
        Callback listener = listeners.get(eventType);
        if (listener != null) {
            listener.onSuccess(NativeBridge.___78(29027));
        }
    }

    public void applyForExtended(Callback listener, DocumentDataEditor documentData) {
        listeners.put(ApiEvent.APPLY_FOR_EXTENDED, listener);
        // The listener is stored before sending, so even a result delivered during send finds it.
        clock.send(ApiEvent.APPLY_FOR_EXTENDED, documentData);
    }

    public void requestGeolocation(Callback listener) {
        listeners.put(ApiEvent.GET_AFFILIATES_GEOLOCATION, listener);
        // The search center and query numbers are fixed, so every call asks for the same area.
        GeoPoint center = new GeoPoint(59.334591, 18.063240);
        GeolocationQuery seekerInput =
                new GeolocationQuery(5000, 1, 100, center); // Hardcoded values for this call
        clock.send(ApiEvent.GET_AFFILIATES_GEOLOCATION, seekerInput);
    }

    public List<PostalAddress> getAffiliates() {
        return affiliates;
    }

    public EnterDataSession getDeviceInfo() {
        return deviceInfo;
    }

    /** Same as getDeviceInfo(): the registration data being entered, or null. */
    public EnterDataSession getEnterDataSession() {
        return deviceInfo;
    }

    public void setSession(DocumentSpec session) {
        this.session = session;
    }

    public void setDeviceInfo(EnterDataSession deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void verifyPin(KeyPair2 ephemeralKey, Callback callback) {
        listeners.put(ApiEvent.VERIFY_PIN, callback);
        Identity config = authService.getTokenConfig();
        // The dispatcher supplies the timestamp put into the request string.
        long timestamp = clock.getTimestamp();
        String pinVerifyRequest = payloadBuilder.buildRequest(config, ephemeralKey, NativeBridge.___78(29029), timestamp);
        VerifyPinRequest input = new VerifyPinRequest(pinVerifyRequest);
        clock.send(ApiEvent.VERIFY_PIN, input);
    }

    /**
     * Encrypts a request payload and returns it as an encoded string.
     *
     * @param ephemeralKeys The client's ephemeral derived keys.
     * @return The encoded and encrypted request payload.
     */
    public String encodeRequest(KeyPair2 ephemeralKeys) {
        byte[] secureCommunicationLayerKey = null;
        byte[] jsonPayload = null;
        String result;
        try {
            Identity ids = authService.getTokenConfig();
            secureCommunicationLayerKey = deriveKey(ids.getKeyId(),
                    ephemeralKeys);

            byte[] cred = base64Codec.decode(ids.getEncryptedData());
            // Both this decryption and the re-encryption in encryptPayload use AES_256; the
            // plaintext here is the JSON payload that is re-encrypted.
            jsonPayload = decrypt(secureCommunicationLayerKey, cred, CipherAlgorithm.AES_256);
            byte[] encryptedPayload = encryptPayload(ids, jsonPayload, ephemeralKeys);

            EncryptedRequest request = new EncryptedRequest();
            request.setKeyId(ids.getKeyId());
            request.setPayload(encryptedPayload);

            byte[] requestBytes = serializer
                    .toJson(request)
                    .getBytes(StandardCharsets.UTF_8);
            String base64Request = base64Codec.encode(requestBytes);
            // The result is the NativeBridge prefix followed by Base64 of the UTF-8 JSON holding
            // the key id and the encrypted payload.
            result = NativeBridge.___78(29028) + base64Request;
        } finally {
            // Runs on success and on failure, so the derived key and decrypted payload do not
            // outlive the call.
            byteWiper.wipe(secureCommunicationLayerKey);
            byteWiper.wipe(jsonPayload);
        }
        return result;
    }

    /**
     * Encrypts the request payload.
     *
     * @param payload      Unencrypted JSON-encoded request data.
     * @param ephemeralKey The client's ephemeral derived keys.
     * @return The encrypted request data.
     */
    private byte[] encryptPayload(Identity ids, byte[] payload,
                                  KeyPair2 ephemeralKey) {
        // Encrypts a private copy so the finally block can wipe it without touching the caller's
        // array, which encodeRequest wipes itself.
        byte[] copy = new byte[payload.length];
        System.arraycopy(payload, 0, copy, 0, payload.length);
        try {
            long timestamp = clock.getTimestamp();
            // Built with a fresh timestamp on each call; the aad bytes are not passed as
            // associated data but hashed by encrypt into the AES key, so the key changes whenever
            // this string does.
            String authInfo = payloadBuilder.buildRequest(ids, ephemeralKey,
                    NativeBridge.___78(29026), timestamp);
            byte[] aad = authInfo.getBytes(StandardCharsets.UTF_8);
            return encrypt(copy, aad,
                    CipherAlgorithm.AES_256);
        } finally {
            byteWiper.wipe(copy);
        }
    }
}

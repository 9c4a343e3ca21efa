/*
 * Handles token-based transaction work: it sends requests through a Dispatcher and routes the
 * replies back to callers. Each request method stores its callback in a map keyed by ApiEvent and
 * then dispatches, while onEvent and onResponse look up that callback when the reply arrives.
 * onEvent also keeps the shared list of pending transactions up to date, and other methods read
 * and trim that list. The signing key is stored masked in the token config, and every private-key
 * operation rebuilds it from the masked exponent and the decrypted device key, then wipes the
 * temporary byte arrays.
 */
package app.core2;

import app.core.NativeBridge;
import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.ByteArrays;
import com.ralvivia.frejaeid.services.general.JsonCodec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransactionSigner implements ResultListener2 {
    /**
     * Null until onEvent receives one of the two key-carrying event ordinals; getCachedKey returns
     * it as is.
     */
    private byte[] cachedKey;
    private final TransactionCrypto crypto;
    private final Base64Codec keyCodec;
    private final Dispatcher messenger;
    private final JsonCodec objectMapper;
    /**
     * EnumMap holding at most one callback per event type: a new request for the same event
     * replaces the earlier callback, and callbacks stay in the map until reset.
     */
    private Map<ApiEvent, Callback> pendingCallbacks = new EnumMap(ApiEvent.class);
    /**
     * onEvent, getEarliestExpiry and removeTransaction lock on this list itself; getTransactions
     * and findLoginTransaction read it without that lock.
     */
    private final List<Transaction> pendingTransactions = new ArrayList();
    private final RequestFactory serializer;
    private final ByteArrays secureWiper;
    private final ConfigManager session;

    public TransactionSigner(ConfigManager session, Dispatcher messenger, TransactionCrypto crypto, RequestFactory serializer, Base64Codec keyCodec, JsonCodec objectMapper, ByteArrays secureWiper) {
        this.session = session;
        this.messenger = messenger;
        this.crypto = crypto;
        this.serializer = serializer;
        this.keyCodec = keyCodec;
        this.objectMapper = objectMapper;
        this.secureWiper = secureWiper;
    }

    @Override
    public void onResponse(ApiEvent eventType, MobileErrorCode mobileErrorCode) {
        // Failures go to the same registered callback as successes; the callback is not removed,
        // so a later event of the same type reaches it again.
        Callback pendingCallback = this.pendingCallbacks.get(eventType);
        if (pendingCallback != null) {
            pendingCallback.onError(mobileErrorCode);
        }
    }

    @Override
    public void onEvent(ApiEvent eventType, Object eventObject) {
        // The default text is what the callback receives for every ordinal that does not set its
        // own contents.
        String simpleEventContents = NativeBridge.___78(3255);
        // cases are ApiEvent ordinals
        switch (eventType.ordinal()) {
            case 17:
                // The event's raw bytes are encoded with keyCodec so that the callback receives a
                // string.
                simpleEventContents = keyCodec.encode(((EncodedDataEvent) eventObject).getData());
                break;
            case 23:
            case 41:
                // These ordinals only store the key; the callback still gets the default text.
                this.cachedKey = ((CachedKeyEvent) eventObject).getKey();
                break;
            case 3:
                simpleEventContents = ((TextEvent) eventObject).getText();
                break;
            case 14:
                List<Transaction> transactions = ((TransactionListEvent) eventObject).getTransactions();
                ArrayList<Transaction> nonExpiredTransactions = new ArrayList<>();
                long currentTime = this.messenger.getCurrentTime();
                for (Transaction transaction : transactions) {
                    // Keeps only transactions more than 3000 time units from expiry, measured with
                    // the dispatcher's clock: expiry 10000 at time 8000 leaves 2000, so that
                    // transaction is dropped.
                    if (((long) transaction.getExpiryTime()) - currentTime > 3000) {
                        nonExpiredTransactions.add(transaction);
                    }
                }
                // Filtering happens outside the lock, and the list is then replaced in one locked
                // step so that readers that lock never see a half-built list.
                synchronized (this.pendingTransactions) {
                    this.pendingTransactions.clear();
                    Iterator<Transaction> it = nonExpiredTransactions.iterator();
                    while (it.hasNext()) {
                        Transaction transaction2 = it.next();
                        // Each LOGIN is inserted at index 0, which reverses the order of logins:
                        // [L1, S, L2] becomes [L2, L1, S].
                        if (transaction2.getType() == TransactionType.LOGIN) {
                            this.pendingTransactions.add(0, transaction2);
                        } else {
                            this.pendingTransactions.add(transaction2);
                        }
                    }
                }
                break;
        }
        // Runs for every event type, including ordinals the switch does not handle, whenever a
        // callback is registered.
        if (this.pendingCallbacks.get(eventType) != null) {
            this.pendingCallbacks.get(eventType).onSuccess(simpleEventContents);
        }
    }

    /**
     * Builds and dispatches a signed key request from the token config and wipes both derived keys
     * on success and on failure.
     */
    public void requestSigningKey(KeyPair2 pair, Callback callback) {
        byte[] maskedKey = null;
        byte[] signer2Key = null;
        try {
            // The callback is registered before anything else, so it stays registered even if key
            // derivation below throws.
            this.pendingCallbacks.put(ApiEvent.GET_SIGNING_KEY, callback);
            Identity identity = this.session.getTokenConfig();
            String tokenId = identity.getTokenId();
            // The device key pair decrypts the stored key, which is then used to encrypt the
            // decoded token data with AES-256; both results feed buildSignedRequest along with the
            // current time.
            maskedKey = this.crypto.decryptKey(identity.getEncryptedKey(), pair);
            signer2Key = this.crypto.encryptData(maskedKey, this.keyCodec.decode(identity.getEncodedData()), CipherAlgorithm.AES_256);
            this.messenger.dispatch(ApiEvent.GET_SIGNING_KEY, new SigningKeyRequest(this.serializer.buildSignedRequest(tokenId, signer2Key, NativeBridge.___78(3256), this.messenger.getCurrentTime(), maskedKey)));
            this.secureWiper.wipe(maskedKey);
            this.secureWiper.wipe(signer2Key);
        } catch (Throwable th) {
            this.secureWiper.wipe(maskedKey);
            this.secureWiper.wipe(signer2Key);
            throw th;
        }
    }

    /**
     * Stores the user's RSA private key in the token config with its exponent masked, so only the
     * modulus and the masked exponent are saved.
     */
    public void signWithPrivateKey(String rawPrivateKey, KeyPair2 deviceKeyPair) {
        // This copy of the token config is the one updated and saved; the second read below serves
        // only for decrypting the key.
        Identity triState = this.session.getTokenConfig();
        byte[] publicKey = this.messenger.getKeyHolder().getPublicKey();
        RSAPrivateKey privateKey = this.crypto.getPrivateKey(rawPrivateKey, publicKey);
        RsaPrivateKeyData privateKeyData = new RsaPrivateKeyData(privateKey.getModulus(), privateKey.getPrivateExponent());
        BigInteger exponent = privateKeyData.getPrivateExponent();
        byte[] signer2Key = null;
        BigInteger maskedExponent;
        try {
            Identity identity = this.session.getTokenConfig();
            signer2Key = this.crypto.decryptKey(identity.getEncryptedKey(), deviceKeyPair);
            // The exponent bytes go through crypto.unmask with the device-decrypted key, and the
            // result becomes the stored exponent; decryptTransactionData and sign run the same
            // step to get the real exponent back.
            maskedExponent = new BigInteger(this.crypto.unmask(exponent.toByteArray(), signer2Key));
        } finally {
            // The decrypted key is wiped even if decryption or unmasking throws.
            this.secureWiper.wipe(signer2Key);
        }
        privateKeyData.setPrivateExponent(maskedExponent);
        // The signature field gets Base64 text of the UTF-8 JSON of the modulus and the masked
        // exponent.
        triState.setSignature(this.keyCodec.encode(this.objectMapper.toJson(privateKeyData).getBytes(StandardCharsets.UTF_8)));
        this.session.saveTokenConfig(triState);
    }

    /**
     * Rebuilds the private key from the stored signature field and decrypts the data with it; both
     * depend on signWithPrivateKey having saved that field first.
     */
    public byte[] decryptTransactionData(byte[] encryptedData, KeyPair2 deviceKeyPair) {
        byte[] signer2Key = null;
        byte[] exponentBytes = null;
        try {
            Identity triState = this.session.getTokenConfig();
            byte[] keyAndExponentBytes = this.keyCodec.decode(triState.getSignature());
            String keyAndExponentAsString = new String(keyAndExponentBytes, StandardCharsets.UTF_8);
            RsaPrivateKeyData keyAndExponentData = this.objectMapper.fromJson(keyAndExponentAsString, RsaPrivateKeyData.class);
            signer2Key = this.crypto.decryptKey(triState.getEncryptedKey(), deviceKeyPair);
            // Reverses the masking done in signWithPrivateKey, using the same device-decrypted
            // key.
            exponentBytes = this.crypto.unmask(keyAndExponentData.getPrivateExponent().toByteArray(), signer2Key);
            keyAndExponentData.setPrivateExponent(new BigInteger(exponentBytes));
            // The key algorithm name comes from a NativeBridge string lookup rather than a
            // literal.
            PrivateKey privateKey = KeyFactory.getInstance(NativeBridge.___78(3257)).generatePrivate(new RSAPrivateKeySpec(keyAndExponentData.getModulus(), keyAndExponentData.getPrivateExponent()));
            return this.crypto.decryptData(encryptedData, privateKey);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new ActivityException(ErrorCode.APPROVE_SIGN_TRANSACTION_ERROR, e);
        } finally {
            // Both temporary arrays are wiped on every exit path, including when the method
            // returns normally.
            this.secureWiper.wipe(signer2Key);
            this.secureWiper.wipe(exponentBytes);
        }
    }

    /**
     * Like the other request methods here, this one registers the callback first and then
     * dispatches, so the reply finds it through onEvent or onResponse.
     */
    public void requestDataToSignForNewDevice(String deviceId, Callback callback) {
        this.pendingCallbacks.put(ApiEvent.GET_DATA_TO_SIGN_FOR_ADD_NEW_DEVICE, callback);
        this.messenger.dispatch(ApiEvent.GET_DATA_TO_SIGN_FOR_ADD_NEW_DEVICE, new NewDeviceDataRequest(deviceId));
    }

    public void requestDataToSignForTemporaryDevice(String tokenId, String deviceId, Callback callback) {
        this.pendingCallbacks.put(ApiEvent.GET_DATA_TO_SIGN_FOR_TEMPORARY_DEVICE, callback);
        this.messenger.dispatch(ApiEvent.GET_DATA_TO_SIGN_FOR_TEMPORARY_DEVICE, new TemporaryDeviceDataRequest(tokenId, deviceId));
    }

    public void requestDataToSignForReference(String refId, Callback callback) {
        this.pendingCallbacks.put(ApiEvent.GET_DATA_TO_SIGN_FOR_REFERENCE, callback);
        this.messenger.dispatch(ApiEvent.GET_DATA_TO_SIGN_FOR_REFERENCE, new ReferenceDataRequest(refId));
    }

    public void bindUserToTransaction(String transactionId, Callback callback) {
        this.pendingCallbacks.put(ApiEvent.BIND_USER_TO_TRANSACTION, callback);
        this.messenger.dispatch(ApiEvent.BIND_USER_TO_TRANSACTION, new BindUserRequest(transactionId));
    }

    public void approveLogin(Transaction transaction, String pin, Callback callback) {
        // Only a transaction whose type has ordinal 0 is accepted; any other type throws
        // ActivityException with TRANSACTION_TYPE_ERROR before a callback is registered.
        if (transaction.getType().ordinal() == 0) {
            this.pendingCallbacks.put(ApiEvent.APPROVE_LOGIN_TRANSACTION, callback);
            this.messenger.dispatch(ApiEvent.APPROVE_LOGIN_TRANSACTION, new ApproveLoginRequest(transaction.getTransactionId(), pin));
            return;
        }
        throw new ActivityException(ErrorCode.TRANSACTION_TYPE_ERROR);
    }

    public void approveSignTransaction(String transactionId, byte[] data, KeyPair2 deviceKeyPair, Callback callback) {
        this.pendingCallbacks.put(ApiEvent.APPROVE_SIGN_TRANSACTION, callback);
        // The data is decrypted before dispatch, after the callback is registered; if decryption
        // throws, the callback stays registered and nothing is sent.
        this.messenger.dispatch(ApiEvent.APPROVE_SIGN_TRANSACTION, new ApproveSignRequest(transactionId, decryptTransactionData(data, deviceKeyPair)));
    }

    public void verifyPinToOpenTransaction(Transaction transaction, KeyPair2 deviceKeyPair, Callback callback) {
        this.pendingCallbacks.put(ApiEvent.VERIFY_PIN_TO_OPEN_TRANSACTION, callback);
        // The PIN is encrypted after the callback is registered, so a failure here also leaves the
        // callback registered with no request sent.
        String encryptedPin = encryptPin(transaction.getPinData(), deviceKeyPair);
        this.messenger.dispatch(ApiEvent.VERIFY_PIN_TO_OPEN_TRANSACTION, new VerifyPinRequest(transaction.getTransactionId(), encryptedPin));
    }

    public void cancelTransaction(String transactionId, Callback callback) {
        this.pendingCallbacks.put(ApiEvent.CANCEL_TRANSACTION, callback);
        this.messenger.dispatch(ApiEvent.CANCEL_TRANSACTION, new CancelRequest(transactionId));
    }

    public void requestTransactions(Callback callback) {
        this.pendingCallbacks.put(ApiEvent.GET_TRANSACTIONS, callback);
        this.messenger.dispatch(ApiEvent.GET_TRANSACTIONS, new OrganisationsRequest());
    }

    public String encryptPin(String triStatePin, KeyPair2 keyPair) {
        Identity triState = this.session.getTokenConfig();
        // The PIN is first prepared by the serializer, then combined with the token config, key
        // pair and current time into the request string.
        return this.serializer.buildPinRequest(triState, keyPair, this.serializer.preparePin(triStatePin), this.messenger.getCurrentTime());
    }

    public byte[] getCachedKey() {
        return this.cachedKey;
    }

    public Transaction findLoginTransaction() {
        // Because onEvent puts logins first, this returns the login that came last in the most
        // recent event.
        for (Transaction transaction : this.pendingTransactions) {
            if (transaction.getType() == TransactionType.LOGIN) {
                return transaction;
            }
        }
        return null;
    }

    public List<Transaction> getTransactions() {
        // Returns the live list, not a copy, so changes made by onEvent and removeTransaction show
        // through it.
        return this.pendingTransactions;
    }

    public long getEarliestExpiry() {
        synchronized (this.pendingTransactions) {
            long earliestExpiry = Long.MAX_VALUE;
            for (Transaction transaction : this.pendingTransactions) {
                earliestExpiry = Math.min(earliestExpiry, transaction.getExpiryTime());
            }
            // An empty list gives 0 rather than Long.MAX_VALUE; expiries 500 and 300 give 300.
            return earliestExpiry == Long.MAX_VALUE ? 0 : earliestExpiry;
        }
    }

    public void removeTransaction(String triStateTransactionId) {
        synchronized (this.pendingTransactions) {
            int index = -1;
            int i = 0;
            while (true) {
                if (i < this.pendingTransactions.size()) {
                    String id = this.pendingTransactions.get(i).getTransactionId();
                    // Entries with a null id are skipped, and the search stops at the first match,
                    // so only one duplicate is removed per call.
                    if (id != null && id.equals(triStateTransactionId)) {
                        index = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // When no id matches, index stays -1 and the list is left unchanged.
            if (index >= 0 && index < this.pendingTransactions.size()) {
                this.pendingTransactions.remove(index);
            }
        }
    }

    public void reset() {
        // Clears only the callbacks; pending transactions and the cached key are kept.
        this.pendingCallbacks.clear();
    }

    /** Signs the data with the user's private key, which is rebuilt with the device's secret as in decryptTransactionData. */
    public byte[] sign(byte[] data, KeyPair2 deviceKeyPair) {
        byte[] signer2Key = null;
        byte[] exponentBytes = null;
        try {
            Identity triState = this.session.getTokenConfig();
            byte[] keyAndExponentBytes = this.keyCodec.decode(triState.getSignature());
            RsaPrivateKeyData keyData = this.objectMapper.fromJson(new String(keyAndExponentBytes, StandardCharsets.UTF_8), RsaPrivateKeyData.class);
            signer2Key = this.crypto.decryptKey(triState.getEncryptedKey(), deviceKeyPair);
            // The exponent is unmasked exactly as in decryptTransactionData, but the real exponent
            // is passed straight into the key spec and never written back to keyData.
            exponentBytes = this.crypto.unmask(keyData.getPrivateExponent().toByteArray(), signer2Key);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(keyData.getModulus(), new BigInteger(exponentBytes)));
            return this.crypto.sign(data, privateKey);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new ActivityException(ErrorCode.APPROVE_SIGN_TRANSACTION_ERROR, e);
        } finally {
            // Both temporary arrays are wiped on every exit path, including when the method
            // returns normally.
            this.secureWiper.wipe(signer2Key);
            this.secureWiper.wipe(exponentBytes);
        }
    }
}

/*
 * Builds and sends OTP verification requests and creates verified device identities from a token
 * record. The three verify methods differ only in the event and request object passed to
 * submitVerification, which computes a PIN hash, decrypts the token key with the session key,
 * generates a response and sends it through the Dispatcher. createVerifiedDevice re-encrypts the
 * token key with the PIN hash and derives an OTP. Both paths wipe their PIN hash and decrypted key
 * in finally blocks. fillRequest stores the token config and a user profile with language,
 * username and notification ids.
 */
package com.ralvivia.frejaeid.services.general;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Map;

import app.core2.AesKeySize;
import app.core2.Analytics;
import app.core2.ApiEvent;
import app.core2.Callback;
import app.core2.ConfigManager;
import app.core2.CryptoHelper;
import app.core2.DefaultAdapterBridge;
import app.core2.Dispatcher;
import app.core2.ExtendedHolder;
import app.core2.Identity;
import app.core2.KeyPair2;
import app.core2.OtpGenerator;
import app.core2.OtpUri;
import app.core2.OtpVerificationRequest;
import app.core2.Platform;
import app.core2.RequestFactory;
import app.core2.SupportedLanguage;
import app.core2.TokenRecord;
import app.core2.UserProfile;
import app.core2.VerificationRequest;

import static app.core.NativeBridge.___78;

public class VerificationService {

    private final Dispatcher session;
    private final DeviceInfo deviceIdentity;
    private final Analytics deviceNameProvider;
    private final CountryProvider appInfo;
    private final ConfigManager serverClient;
    private final ByteArrays byteScrubber;
    private final Base64Codec encoder;
    private final RequestFactory keyParser;
    private final CryptoHelper encryptor;

    public VerificationService(ConfigManager serverClient, RequestFactory ocraSuiteParser, DeviceInfo deviceIdentity, CryptoHelper encryptor, Dispatcher session, CountryProvider appInfo, Analytics deviceNameProvider, Base64Codec encoder, ByteArrays byteScrubber) {
        this.serverClient = serverClient;
        this.keyParser = ocraSuiteParser;
        this.deviceIdentity = deviceIdentity;
        this.encryptor = encryptor;
        this.session = session;
        this.appInfo = appInfo;
        this.deviceNameProvider = deviceNameProvider;
        this.encoder = encoder;
        this.byteScrubber = byteScrubber;
    }

    public void verifyNewDeviceOtp(Map requestedData, Callback callback, DefaultAdapterBridge token, KeyPair2 key) {
        // New-device and temporary-device verification send an ExtendedHolder, while verifyOtp
        // sends an OtpVerificationRequest.
        this.submitVerification(requestedData, ApiEvent.VERIFY_NEW_DEVICE_OTP, callback, token, new ExtendedHolder(), key);
    }

    public void verifyTemporaryDeviceOtp(Map requestedData, Callback callback, DefaultAdapterBridge token, KeyPair2 key) {
        this.submitVerification(requestedData, ApiEvent.VERIFY_TEMPORARY_DEVICE_OTP, callback, token, new ExtendedHolder(), key);
    }

    public void verifyOtp(Map requestedData, Callback callback, TokenRecord token, KeyPair2 key) {
        this.submitVerification(requestedData, ApiEvent.VERIFY_OTP, callback, token, new OtpVerificationRequest(), key);
    }

    private void submitVerification(Map requestedData, ApiEvent requestingEvent, Callback callback, TokenRecord token, VerificationRequest device, KeyPair2 key) {
        // The callback is stored under the event before any work starts, so it stays registered
        // even if a later step throws.
        requestedData.put(requestingEvent, callback);

        // Both start as null so the finally block can wipe whatever was created before a failure.
        byte[] pinHash = null;
        byte[] pin = null;

        try {
            String otpSuite = token.getOcraSuite();
            byte[] tokenKey = token.getTokenKey();
            pinHash = this.encryptor.createPinHash(token.getSerialNumber(), key);
            // The token key is decrypted with the session key holder's AES-256 key; the generated
            // response also uses the session expiry time and the PIN hash.
            pin = this.encryptor.decryptAesCbc(this.session.getKeyHolder().getKey(), tokenKey, AesKeySize.AES_256);
            byte[] response = this.keyParser.generateResponse(otpSuite, pin, ___78(17750), this.session.getExpiryTime(), pinHash);
            // The response bytes are decoded as UTF-8, and the PIN hash is sent encoded by the
            // Base64Codec.
            device.setResponse(new String(response, java.nio.charset.StandardCharsets.UTF_8));
            device.setPinHash(this.encoder.encode(pinHash));
            device.setMobileOs(Platform.ANDROID);
            device.setNotificationId(this.deviceNameProvider.getInstanceId());
            device.setLanguageCode(this.appInfo.getDefaultLanguage());
            device.setDeviceName(this.deviceIdentity.getDeviceName());
            device.setDeviceModel(this.deviceIdentity.getDeviceDisplayName());
            this.session.sendMessage(requestingEvent, device);
        } finally {
            // Runs on success and on failure, so the PIN hash and decrypted key are wiped in both
            // cases.
            byteScrubber.wipe(pinHash);
            byteScrubber.wipe(pin);
        }
    }

    public void fillRequest(Identity tokenIdentity, String username, UserProfile config) {
        // The token config is saved before the profile is filled and saved.
        serverClient.saveTokenConfig(tokenIdentity);
        SupportedLanguage deviceLanguage = appInfo.getDefaultLanguage();
        String notificationId = deviceNameProvider.getInstanceId();
        // When the instance id is null or empty, a fixed fallback is used, the same value that is
        // always stored as the default notification id.
        config.setNotificationId(MediaSessionCompat.isNullOrEmpty(notificationId) ? ___78(17751) : notificationId);
        config.setLanguage(deviceLanguage);
        config.setUsername(username);
        config.setDefaultNotificationId(___78(17751));
        serverClient.saveConfig(config);
    }

    public Identity createVerifiedDevice(TokenRecord token, KeyPair2 key) {
        AesKeySize keySize = AesKeySize.AES_256;
        byte[] pinHash = null;
        byte[] keyAesDecrypted = null;

        try {
            String otpSuite = token.getOcraSuite();
            byte[] rawKey = token.getTokenKey();
            pinHash = this.encryptor.createPinHash(token.getSerialNumber(), key);
            // The raw token key is re-encrypted under the PIN hash for storage in the Identity,
            // while a separate decryption yields the plain key used only to compute the OTP.
            byte[] reencryptKey = this.encryptor.reencryptAes(this.session.getKeyHolder().getKey(), rawKey, pinHash, keySize);
            String reencryptedKey = this.encoder.encode(reencryptKey);
            keyAesDecrypted = this.encryptor.decryptAesCbc(this.session.getKeyHolder().getKey(), rawKey, keySize);
            OtpUri otpUri = OtpUri.parse(otpSuite);
            // The OTP digit count and HMAC algorithm come from parsing the OCRA suite; the first
            // argument is 0.
            String otp = OtpGenerator.generate(0, keyAesDecrypted, otpUri.getHmacParams().getDigits(), otpUri.getHmacParams().getHmac().getJavaName());
            return new Identity(token.getSerialNumber(), reencryptedKey, otpSuite, otp, ___78(17752));
        } finally {
            // The PIN hash and decrypted key are wiped even when parsing or generation throws.
            byteScrubber.wipe(pinHash);
            byteScrubber.wipe(keyAesDecrypted);
        }
    }
}

/*
 * Runs account registration, restore, resend, token fetch and one-time-code verification as
 * Kotlin-style suspend calls over an event dispatcher. Each request method wraps its continuation
 * in a SafeContinuation, stores it in pendingRequests under its ApiEvent, and sends a request. The
 * dispatcher later calls onEvent with a result or onResponse with an error code. Either one
 * removes and resumes that continuation, or, if none is waiting, notifies the listener in
 * statusListeners for that event. Successful replies also write the trimmed email, the
 * registration id or the language into the ConfigManager config, and cache the TokenRecord that
 * verifyOtp sends. The email field must hold an address that passes validation before
 * registerAccount or restoreAccount is called; setEmail and the two resend methods are the only
 * places that assign it.
 */
package app.core2;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.services.general.CountryProvider;
import com.ralvivia.frejaeid.services.general.VerificationService;

import app.core.NativeBridge;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountRegistrationService implements ResultListener2, common.RegistrationService {
    /**
     * Address sent, trimmed, in register and restore requests, and written trimmed to the config
     * when an account reply arrives.
     */
    private String email;
    /**
     * Set from the reply at ordinal 2 in onEvent and passed to both authenticator calls in
     * verifyOtp; it is null until that reply arrives.
     */
    private TokenRecord token;
    /**
     * Built by authenticator.createVerifiedDevice in verifyOtp and later passed to
     * authenticator.fillRequest when the ordinal-5 reply arrives.
     */
    private Identity session;
    private final ConfigManager store;
    private final Dispatcher requestSender;
    private final VerificationService authenticator;
    private final CountryProvider deviceInfo;
    private final String tag;
    /**
     * Fallback targets for replies that have no pending continuation; this class only reads and
     * clears this map, and hands it to authenticator.verifyOtp.
     */
    private final Map<ApiEvent, Callback> statusListeners;
    /**
     * Keyed by event, so a second request of the same kind replaces the earlier continuation.
     * Entries are removed by clearListeners, and by onEvent when it resumes one.
     */
    private final Map<ApiEvent, Completion<?>> pendingRequests;

    /**
     * Every argument is checked non-null before it is stored, and tag is taken from the class's
     * simple name.
     */
    public AccountRegistrationService(
            ConfigManager store, 
            Dispatcher requestSender, 
            VerificationService authenticator, 
            CountryProvider deviceInfo
    ) {
        Checks.checkNotNullParameter(store, NativeBridge.getString(15781));
        Checks.checkNotNullParameter(requestSender, NativeBridge.getString(15782));
        Checks.checkNotNullParameter(authenticator, NativeBridge.getString(15783));
        Checks.checkNotNullParameter(deviceInfo, NativeBridge.getString(15784));
        this.store = store;
        this.requestSender = requestSender;
        this.authenticator = authenticator;
        this.deviceInfo = deviceInfo;
        var simpleName = AccountRegistrationService.class.getSimpleName();
        Checks.checkNotNullExpressionValue(simpleName, NativeBridge.getString(15785));
        this.tag = simpleName;
        this.statusListeners = new LinkedHashMap();
        this.pendingRequests = new LinkedHashMap();
        // Replies to the account events come back through onEvent and onResponse.
        for (ApiEvent event : new ApiEvent[]{ApiEvent.GET_TOKEN_PARAM, ApiEvent.VERIFY_OTP, ApiEvent.REGISTER_ACCOUNT,
                ApiEvent.RESTORE_ACCOUNT, ApiEvent.RESEND_REGISTER_ACCOUNT, ApiEvent.RESEND_RESTORE_ACCOUNT}) {
            requestSender.registerHandler(event, this);
        }
    }
 
    /**
     * Handles a failed request. For ordinals 9 to 12 it first overwrites the config email with a
     * fixed native string and saves it. It then resumes the waiting continuation for op with a
     * failure carrying an ActivityException built from code. Only if no continuation is waiting
     * does it call onFailure on the listener for op; an op with neither is dropped.
     */
    @Override
    public void onResponse(ApiEvent op, MobileErrorCode code) {
        Checks.checkNotNullParameter(op, NativeBridge.getString(15786));
        Checks.checkNotNullParameter(code, NativeBridge.getString(15787));
        var config = this.store.getConfig();
        
        switch (op.ordinal()) {
            case 9:
            case 10:
                // break omitted
            case 11:
                // break omitted
            case 12:
                Checks.checkNotNullExpressionValue(config, NativeBridge.getString(15788));
                config.setEmail(NativeBridge.getString(15789));
                this.store.saveConfig(config);
                break;
        }
        
        // Uses remove rather than get, so each continuation is resumed at most once and a later
        // reply for the same event goes to the listener instead.
        var pending = this.pendingRequests.remove(op);
        if (pending != null) {
            Completion<?> completion = pending;
            ActivityException exception = new ActivityException(code);
            Object err = MediaSessionCompat.createFailure(exception);
            completion.resumeWith(err);
        } else {
            var status = this.statusListeners.get(op);
            if (status != null) {
                status.onFailure(code);
            }
        }
    }

    /**
     * Handles a successful reply. It first stores data according to op's ordinal, then resumes the
     * pending continuation with obj itself as the result. With nothing pending, it reports success
     * to the status listener with a fixed native string.
     */
    @Override
    public void onEvent(ApiEvent op, Object obj) {
        Checks.checkNotNullParameter(op, NativeBridge.getString(15790));
        Checks.checkNotNullParameter(obj, NativeBridge.getString(15791));
        var config = this.store.getConfig();
        
        // The ordinal-2 reply is cached as the token that verifyOtp later sends; nothing is
        // written to the config on this path.
        if (op.ordinal() == 2) {
            this.token = (TokenRecord) obj;
        } else if (op.ordinal() == 5) {
            // The ordinal-5 reply sets the config language to the device default and passes the
            // session from verifyOtp, the reply's device uuid and the config to the authenticator;
            // this path does not save the config.
            var country = this.deviceInfo.getDefaultLanguage();
            Checks.checkNotNullExpressionValue(config, NativeBridge.getString(15792));
            config.setLanguage(country);
            Identified device = (Identified) obj;
            this.authenticator.fillRequest(this.session, device.getUuid(), config);
        } else {
            // Stays null, so in each case below the config email is set to null when no email has
            // been stored.
            String email = null;
            // Ordinals 9 and 10 carry a RegistrationToken whose registration id is saved with the
            // email; ordinals 11 and 12 save only the email; any other ordinal writes nothing.
            switch (op.ordinal()) {
                case 9:
                    String emailObj = this.email;
                    if (emailObj != null) {
                        // Whitespace at both ends is dropped, matching the trimmed address that
                        // registerAccount and restoreAccount send.
                        String email2 = StringsKt.trim((CharSequence) emailObj).toString();
                        config.setEmail(email2);
                    } else {
                        config.setEmail(email);
                    }
                    RegistrationToken resp = (RegistrationToken) obj;
                    String regId = resp.getRegistrationId();
                    config.setRegistrationId(regId);
                    this.store.saveConfig(config);
                    break;
                case 10:
                    String emailObj2 = this.email;
                    if (emailObj2 != null) {
                        String email3 = StringsKt.trim((CharSequence) emailObj2).toString();
                        config.setEmail(email3);
                    } else {
                        config.setEmail(email);
                    }
                    RegistrationToken token = (RegistrationToken) obj;
                    String regId2 = token.getRegistrationId();
                    config.setRegistrationId(regId2);
                    this.store.saveConfig(config);
                    break;
                case 11:
                    Checks.checkNotNullExpressionValue(config, NativeBridge.getString(15792));
                    String emailObj3 = this.email;
                    if (emailObj3 != null) {
                        String email4 = StringsKt.trim((CharSequence) emailObj3).toString();
                        config.setEmail(email4);
                    } else {
                        config.setEmail(email);
                    }
                    this.store.saveConfig(config);
                    break;
                case 12:
                    Checks.checkNotNullExpressionValue(config, NativeBridge.getString(15792));
                    String emailObj4 = this.email;
                    if (emailObj4 != null) {
                        String email5 = StringsKt.trim((CharSequence) emailObj4).toString();
                        config.setEmail(email5);
                    } else {
                        config.setEmail(email);
                    }
                    this.store.saveConfig(config);
                    break;
            }
        }
        
        // The lookup is keyed by op, so the continuation resumed is the one stored by the method
        // that sent this event's request.
        var pending = this.pendingRequests.remove(op);
        if (pending != null) {
            Completion<?> completion = pending;
            Object result = obj;
            completion.resumeWith(result);
        } else {
            var status = this.statusListeners.get(op);
            if (status != null) {
                status.onSuccess(NativeBridge.getString(15793));
            }
        }
    }


    // suspend fun getToken()
    public final Object getToken(Completion<? super TokenRecord> continuation) {
        // Intercepting lets the eventual resume run on the caller's dispatcher, and
        // SafeContinuation records whether the result is already available when getOrThrow runs.
        kotlin.coroutines.Continuation runner = IntrinsicsKt.intercepted(continuation);
        SafeContinuation c = new SafeContinuation(runner);
        Completion<?> tokenListener = c;
        ApiEvent event = ApiEvent.GET_TOKEN_PARAM;
        // The continuation is stored before send, so a reply delivered synchronously inside send
        // still finds it.
        this.pendingRequests.put(event, tokenListener);
        var config = this.store.getConfig();
        IdentifierType type = IdentifierType.EMAIL;
        Checks.checkNotNullExpressionValue(config, NativeBridge.getString(15794));
        String email = config.getEmail();
        String first = config.getRegistrationId();
        // The request reuses the email and registration id that an earlier register or restore
        // reply saved in the config, not the email field.
        RegistrationInfo2 info = new RegistrationInfo2(type, email, first);
        this.requestSender.send(ApiEvent.GET_TOKEN_PARAM, info);
        // Returns the value at once if onEvent already resumed c, or throws if onResponse resumed
        // it with a failure; otherwise it returns the suspension marker, and the caller is resumed
        // later.
        Object r = c.getOrThrow();
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkNotNullParameter(continuation, NativeBridge.getString(15795));
        }
        return r;
    }

    // suspend fun registerAccount()
    public final Object registerAccount(Completion<? super RegistrationToken> continuation) {
        kotlin.coroutines.Continuation runner = IntrinsicsKt.intercepted(continuation);
        SafeContinuation c = new SafeContinuation(runner);
        Completion<? super RegistrationToken> completion = c;

        // Validation runs before the continuation is stored, so an email rejected by isValidEmail
        // throws an ActivityException whose message ends with that email, and nothing is sent.
        boolean valid = MediaSessionCompat.isValidEmail(this.email);
        if (!valid) {
            ErrorCode code = ErrorCode.INTERNAL_ERROR;
            String fmt = NativeBridge.getString(15797);
            String msg = StringBuilderFactory.newBuilder(fmt).append(this.email).toString();
            throw new ActivityException(code, msg);
        }
        
        this.pendingRequests.put(ApiEvent.REGISTER_ACCOUNT, completion);
        IdentifierType type = IdentifierType.EMAIL;
        String email = this.email;
        Checks.checkNotNull(email);
        // The trimmed address is sent together with the device's default language.
        String email2 = StringsKt.trim((CharSequence) email).toString();
        var language = this.deviceInfo.getDefaultLanguage();
        UserInfoRecord info = new UserInfoRecord(type, email2, language);
        this.requestSender.send(ApiEvent.REGISTER_ACCOUNT, info);
        Object retValue = c.getOrThrow();
        if (retValue == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkNotNullParameter(continuation, NativeBridge.getString(15796));
        }
        return retValue;
    }

    // suspend fun resendRegistration()
    public final Object resendRegistration(String email, Completion<? super SharedInstance> continuation) {
        kotlin.coroutines.Continuation runner = IntrinsicsKt.intercepted(continuation);
        SafeContinuation c = new SafeContinuation(runner);
        Completion<?> completion = c;

        // Overwrites the stored email, so the next account reply saves this address; the request
        // below uses it as given, without trimming.
        this.email = email;
        
        this.pendingRequests.put(ApiEvent.RESEND_REGISTER_ACCOUNT, completion);
        var config = this.store.getConfig();
        IdentifierType type = IdentifierType.EMAIL;
        var language = this.deviceInfo.getDefaultLanguage();
        Checks.checkNotNullExpressionValue(config, NativeBridge.getString(15798));
        // email2 holds the config's registration id, not an email.
        String email2 = config.getRegistrationId();
        RegistrationInfo info = new RegistrationInfo(type, email, language, email2);
        this.requestSender.send(ApiEvent.RESEND_REGISTER_ACCOUNT, info);
        Object v = c.getOrThrow();
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkNotNullParameter(continuation, NativeBridge.getString(15799));
        }
        return v;
    }

    // suspend fun resendRestore()
    public final Object resendRestore(String email, Completion<? super SharedInstance> continuation) {
        kotlin.coroutines.Continuation runner = IntrinsicsKt.intercepted(continuation);
        SafeContinuation c = new SafeContinuation(runner);
        Completion<?> completion = c;

        // Follows the same flow as resendRegistration, but under RESEND_RESTORE_ACCOUNT, so only
        // that event's reply resumes this continuation.
        this.email = email;
        
        this.pendingRequests.put(ApiEvent.RESEND_RESTORE_ACCOUNT, completion);
        var config = this.store.getConfig();
        IdentifierType type = IdentifierType.EMAIL;
        var language  = this.deviceInfo.getDefaultLanguage();
        Checks.checkNotNullExpressionValue(config, NativeBridge.getString(15800));
        String email2 = config.getRegistrationId();
        RegistrationInfo req = new RegistrationInfo(type, email, language, email2);
        this.requestSender.send(ApiEvent.RESEND_RESTORE_ACCOUNT, req);
        Object v = c.getOrThrow();
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkNotNullParameter(continuation, NativeBridge.getString(15801));
        }
        return v;
    }

    // suspend fun restoreAccount()
    public final Object restoreAccount(Completion<? super RegistrationToken> continuation) {
        kotlin.coroutines.Continuation runner = IntrinsicsKt.intercepted(continuation);
        SafeContinuation c = new SafeContinuation(runner);
        Completion<? super RegistrationToken> completion = c;

        // Uses the same validation and request as registerAccount, but keyed and sent as
        // RESTORE_ACCOUNT.
        boolean valid = MediaSessionCompat.isValidEmail(this.email);
        if (!valid) {
            ErrorCode code = ErrorCode.INTERNAL_ERROR;
            String fmt = NativeBridge.getString(15803);
            String fmt2 = StringBuilderFactory.newBuilder(fmt).append(this.email).toString();
            throw new ActivityException(code, fmt2);
        }
        
        this.pendingRequests.put(ApiEvent.RESTORE_ACCOUNT, completion);
        IdentifierType type = IdentifierType.EMAIL;
        String email = this.email;
        Checks.checkNotNull(email);
        String email2 = StringsKt.trim((CharSequence) email).toString();
        var language = this.deviceInfo.getDefaultLanguage();
        UserInfoRecord req = new UserInfoRecord(type, email2, language);
        this.requestSender.send(ApiEvent.RESTORE_ACCOUNT, req);
        Object v = c.getOrThrow();
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkNotNullParameter(continuation, NativeBridge.getString(15802));
        }
        return v;
    }

    // suspend fun verifyOtp()
    public final Object verifyOtp(KeyPair2 keys, Completion<Object> continuation) {
        kotlin.coroutines.Continuation runner = IntrinsicsKt.intercepted(continuation);
        SafeContinuation c = new SafeContinuation(runner);
        Completion<? super Object> completion = c;

        // The session is built from the cached token and keys before the request goes out, and
        // onEvent reads it back on the ordinal-5 reply; if no token reply has arrived yet, token
        // is null here.
        this.session = this.authenticator.createVerifiedDevice(this.token, keys);
        
        this.pendingRequests.put(ApiEvent.VERIFY_OTP, completion);
        // Verification goes through the authenticator rather than requestSender, with the listener
        // map and a null second argument; the continuation is resumed only when onEvent or
        // onResponse is called for VERIFY_OTP.
        this.authenticator.verifyOtp(this.statusListeners, null, this.token, keys);
        Object v = c.getOrThrow();
        if (v == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkNotNullParameter(continuation, NativeBridge.getString(15804));
        }
        return v;
    }


    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * Drops all listeners and pending continuations without resuming them, so later replies for
     * those events find nothing to notify unless new entries have been added.
     */
    public final void clearListeners() {
        this.statusListeners.clear();
        this.pendingRequests.clear();
    }
}

/*
 * Runs the skip-basic-registration flow as a suspending call. skipRegistration saves the username
 * and custom message to the stored profile, sets the backend email and registers a
 * RegistrationCallback that holds the caller's continuation. On the first run for the session key
 * it launches the registration coroutine, and the caller stays suspended until the coroutine or
 * the callback resumes it. The coroutine steps through registerAccount (optional), getToken and
 * verifyOtp on the backend, then resumes the continuation with a success value or a failure. The
 * static accessors let RegistrationCallback reach private state and restart the coroutine.
 */
package app.core2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.MainThreadPoster;

import app.core.NativeBridge;

import java.nio.charset.Charset;

import kotlinx.coroutines.Job;

public final class SkipBasicRegistrationHandler {
    private final ConfigManager api;
    private final RegistrationService backend;
    private final EventDispatcher dispatcher;
    private final MainThreadPoster errorReporter;
    private final CoroutineConfig config;
    private final String className;
    /**
     * Key in the application value store that marks the flow as started; it is set both here and
     * by RegistrationCallback.
     */
    private final String sessionKey;
    /**
     * Coroutine scope that every launch from this handler runs in.
     */
    private final HandlerScope scope;

    public SkipBasicRegistrationHandler(ConfigManager configRepo, RegistrationService backend, EventDispatcher dispatcher, MainThreadPoster errorReporter, CoroutineConfig coroutineConfig) {
        Intrinsics.checkNotNullParameter(configRepo, NativeBridge.get(9228));
        Intrinsics.checkNotNullParameter(backend, NativeBridge.get(9229));
        Intrinsics.checkNotNullParameter(dispatcher, NativeBridge.get(9230));
        Intrinsics.checkNotNullParameter(errorReporter, NativeBridge.get(9231));
        Intrinsics.checkNotNullParameter(coroutineConfig, NativeBridge.get(9232));
        this.api = configRepo;
        this.backend = backend;
        this.dispatcher = dispatcher;
        this.errorReporter = errorReporter;
        this.config = coroutineConfig;
        String name = SkipBasicRegistrationHandler.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, NativeBridge.get(9233));
        this.className = name;
        this.sessionKey = NativeBridge.get(9234);
        if (this.config == null) {
            throw null;
        }
        this.scope = new HandlerScope();
    }

    public final Object skipRegistration(String username, String email, String customMessage, Continuation<Object> completion) {
        // Wraps the intercepted completion so the registration coroutine and the callback can
        // resume the caller through one object.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(completion));
        UserProfile config = this.api.getConfig();
        Intrinsics.checkNotNullExpressionValue(config, NativeBridge.get(9235));
        config.setUsername(username);
        config.setCustomMessage(customMessage);
        this.api.saveConfig(config);
        this.backend.setEmail(username);
        // The fifth argument, email, is the string the callback later passes to the registration
        // coroutine.
        this.dispatcher.addListener(new RegistrationCallback(safeContinuation, this, username, customMessage, email));
        // Only the first call while the session key is unset launches with registerAccount; later
        // calls rely on the registered callback to resume the caller.
        if (FeidApplication.getInstance().getValue(this.sessionKey) == null) {
            FeidApplication.getInstance().setValue(this.sessionKey, NativeBridge.get(9236));
            skipBasicRegistration(email, true, safeContinuation);
        }
        // A suspended marker here makes the caller suspend until a resume arrives; any other value
        // is returned directly.
        Object b = safeContinuation.getOrThrow();
        if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // This check only asserts that completion is non-null; the suspended marker is still
            // returned.
            Intrinsics.checkNotNullParameter(completion, NativeBridge.get(9237));
        }

        return b;
    }

    public static final MainThreadPoster getErrorReporter(SkipBasicRegistrationHandler handler) {
        return handler.errorReporter;
    }

    public static final RegistrationService getBackend(SkipBasicRegistrationHandler handler) {
        return handler.backend;
    }

    public static final String getSessionKey(SkipBasicRegistrationHandler handler) {
        return handler.sessionKey;
    }

    /**
     * Static bridge used by RegistrationCallback to start the coroutine; addDevice maps to
     * needsRegistration.
     */
    public static final Job invokeSkipBasicRegistration(SkipBasicRegistrationHandler handler, String password, boolean addDevice, Continuation completion) {
        return handler.skipBasicRegistration(password, addDevice, completion);
    }

    /**
     * Launches the registration state machine in the handler scope and returns its Job; completion
     * receives the outcome, not the Job.
     */
    private final Job skipBasicRegistration(final String inputPassword, final boolean needsRegistration, Continuation<Object> completion) {
        @DebugMetadata(c = "com.ralvivia.frejaeid.handlers.SkipBasicRegistrationHandler$skipBasicRegistration$3", f = "SkipBasicRegistrationHandler.kt", l = {73,
                75, 76}, m = "invokeSuspend")
        final class RegistrationBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            // Receiver scope set by create.
            private CoroutineScope scope;
            // savedScope and savedState hold the scope and the encoded password across a
            // suspension and are restored on resume.
            public Object savedScope;
            public Object savedState;
            // Step to resume at: 0 start, 1 after registerAccount, 2 after getToken, 3 after
            // verifyOtp.
            public int state;

            public RegistrationBlock(Continuation continuation) {
                super(2, continuation);
            }

            // Resumes at the step recorded in state: optional registerAccount, then getToken, then verifyOtp.
            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int resumedState = this.state;
                Exception failure;
                attempt:
                {
                    KeyPair2 reencryptedPassword;
                    CoroutineScope launchScope;
                    // On a fresh start every step runs in order unless one suspends. A suspension
                    // returns here later with state set, and the checks below skip the steps
                    // already done.
                    if (resumedState == 0) {
                        MediaSessionCompat.throwOnFailure(result);
                        launchScope = this.scope;
                        // When MediaSessionCompat.isNullOrEmpty accepts the input, the block posts
                        // INTERNAL_ERROR and returns without calling completion.
                        if (MediaSessionCompat.isNullOrEmpty(inputPassword)) {
                            SkipBasicRegistrationHandler.getErrorReporter(SkipBasicRegistrationHandler.this)
                                    .postDelayedThrow(ErrorFactory.createError(ErrorCode.INTERNAL_ERROR, NativeBridge.get(1793), null, 2));
                            return Unit.INSTANCE;
                        }

                        String passwordString = inputPassword;
                        Charset charset = Charsets.UTF_8;
                        // The password is UTF-8 encoded and wrapped in KeyPair2 for verifyOtp.
                        byte[] bytes = passwordString.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, NativeBridge.get(1794));
                        reencryptedPassword = new KeyPair2(bytes);

                        try {
                            if (needsRegistration) {
                                RegistrationService registrationService = SkipBasicRegistrationHandler.getBackend(SkipBasicRegistrationHandler.this);
                                this.savedScope = launchScope;
                                this.savedState = reencryptedPassword;
                                // State is saved before each call, so a resume after
                                // registerAccount suspends lands in the branch below with state 1.
                                this.state = 1;
                                if (registrationService.registerAccount(new CompletionAdapter<>(this)) == suspended) {
                                    return suspended;
                                }
                            }
                        } catch (Exception ex) {
                            failure = ex;
                            break attempt;
                        }
                    } else if (resumedState >= 1 && resumedState <= 3) {
                        // Restores the values saved before suspending. Result passes through
                        // throwOnFailure, and anything it throws takes the failure path.
                        reencryptedPassword = (KeyPair2) this.savedState;
                        launchScope = (CoroutineScope) this.savedScope;

                        try {
                            MediaSessionCompat.throwOnFailure(result);
                        } catch (Exception ex) {
                            failure = ex;
                            break attempt;
                        }
                    } else {
                        String message = NativeBridge.get(1792);
                        throw new IllegalStateException(message);
                    }

                    // Trace with needsRegistration false: state 0 skips registerAccount, runs
                    // getToken with state 2 and suspends. The resume with state 2 skips this block
                    // and runs verifyOtp.
                    if (resumedState <= 1) {
                        try {
                            RegistrationService registrationService = SkipBasicRegistrationHandler.getBackend(SkipBasicRegistrationHandler.this);
                            this.savedScope = launchScope;
                            this.savedState = reencryptedPassword;
                            this.state = 2;
                            if (registrationService.getToken(new CompletionAdapter<>(this)) == suspended) {
                                return suspended;
                            }
                        } catch (Exception ex) {
                            failure = ex;
                            break attempt;
                        }
                    }

                    // Reached with state 0, 1 or 2; a resume in state 3 goes straight to
                    // completion.
                    if (resumedState <= 2) {
                        try {
                            RegistrationService registrationService = SkipBasicRegistrationHandler.getBackend(SkipBasicRegistrationHandler.this);
                            this.savedScope = launchScope;
                            this.savedState = reencryptedPassword;
                            this.state = 3;
                            if (registrationService.verifyOtp(reencryptedPassword, new CompletionAdapter<>(this)) == suspended) {
                                return suspended;
                            }
                        } catch (Exception ex) {
                            failure = ex;
                            break attempt;
                        }
                    }

                    try {
                        // Success resumes the caller's continuation with the NativeBridge string
                        // value.
                        completion.resumeWith(NativeBridge.get(1795));
                        return Unit.INSTANCE;
                    } catch (Exception ex) {
                        failure = ex;
                    }
                }

                // ActivityException failures reach the caller as they are; any other exception
                // becomes a generic mobile INTERNAL_ERROR.
                ActivityException exception = failure instanceof ActivityException ? (ActivityException) failure : ErrorFactory.createMobileError(MobileErrorCode.INTERNAL_ERROR, null, null, 3);
                completion.resumeWith(MediaSessionCompat.createFailure(exception));
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                // Builds a fresh block bound to p1 as its scope and runs it from the start.
                return ((RegistrationBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                Intrinsics.checkNotNullParameter(continuation, NativeBridge.get(1791));
                RegistrationBlock block = new RegistrationBlock(continuation);
                block.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) block;
            }
        }
        // The block given here only serves as the factory; launch obtains the running instance
        // through create, passing the handler scope as receiver.
        return BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegistrationBlock(null));
    }
}

/*
 * Suspend lambda that registers with the email, PIN and country from the splash activity's deep
 * link, then navigates on from splash with the stored launch source. invokeSuspend is a state
 * machine driven by label: state 0 reads the deep link and calls the suspending register,
 * returning COROUTINE_SUSPENDED if it suspends, and state 1 resumes with the result. Unlike the
 * full-data coroutine, a failure from register is not caught, so it propagates and navigation is
 * skipped.
 */
package com.ralvivia.frejaeid.activities.general;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import app.core2.FrejaDeepLink;
import core.LaunchSource;
import common.RegistrationService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralvivia.frejaeid.activities.general.SplashActivity$skipBasicRegistration$1", f = "SplashActivity.kt", l = {139}, m = "invokeSuspend")
public final class SplashSkipRegistrationCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private CoroutineScope scope;
    public Object savedState;
    // 0 before registering and 1 while waiting for register; any other value throws
    // IllegalStateException.
    public int label;
    public final SplashActivity activity;
    public final LaunchSource registrationType;

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        SplashSkipRegistrationCoroutine coroutine = new SplashSkipRegistrationCoroutine(this.activity, this.registrationType, completion);
        coroutine.scope = value;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                MediaSessionCompat.throwOnFailure(result);
                CoroutineScope scope = this.scope;
                RegistrationService stateHolder = SplashActivity.getStateHolder(this.activity);
                FrejaDeepLink deepLink = SplashActivity.getDeepLink(this.activity);
                String email = deepLink.getSkipBasicRegistrationEmail();
                FrejaDeepLink deepLink2 = SplashActivity.getDeepLink(this.activity);
                String pin = deepLink2.getSkipBasicRegistrationPin();
                FrejaDeepLink deepLink3 = SplashActivity.getDeepLink(this.activity);
                String country = deepLink3.getSkipBasicRegistrationCountry();
                this.savedState = scope;
                this.label = 1;
                // This coroutine is passed as the continuation. A return other than
                // COROUTINE_SUSPENDED breaks straight to navigation; otherwise the coroutine is
                // later resumed with label 1.
                if (stateHolder.register(email, pin, country, this) != coroutineSingletons) {
                    break;
                }
                return coroutineSingletons;
            case 1:
                // Rethrows a failed registration result, which ends the coroutine before
                // navigation.
                MediaSessionCompat.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(NativeBridge.___78(14391));
        }
        SplashActivity.navigateFromSplash(this.activity, this.registrationType);
        return Unit.INSTANCE;
    }

    public SplashSkipRegistrationCoroutine(SplashActivity activity, LaunchSource registrationType, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.registrationType = registrationType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Used by coroutine builders to make a new instance with the given scope as its receiver.
        SplashSkipRegistrationCoroutine coroutine = new SplashSkipRegistrationCoroutine(this.activity, this.registrationType, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation) coroutine;
    }
}

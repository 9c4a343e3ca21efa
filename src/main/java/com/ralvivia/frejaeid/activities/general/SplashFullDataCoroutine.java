/*
 * Suspend lambda for the splash screen. It runs the splash activity's status check and, whether
 * that succeeds or fails, moves on to the next screen for the given intent and start target.
 * invokeSuspend is a state machine driven by label: state 0 starts the check and returns
 * COROUTINE_SUSPENDED if the check suspends, and on resumption state 1 receives the outcome. An
 * exception from the check is sent to the application's error reporter instead of stopping
 * navigation.
 */
package com.ralvivia.frejaeid.activities.general;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import app.core2.ApplicationStartScreen;
import core2.StatusPoller;
import app.core2.CompletionAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralvivia.frejaeid.activities.general.SplashActivity$getFullPersonDataAndGoToIntent$1", f = "SplashActivity.kt", l = {203}, m = "invokeSuspend")
public final class SplashFullDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private CoroutineScope scope;
    public Object savedState;
    // 0 before the check starts and 1 while waiting for its result; any other value throws
    // IllegalStateException.
    public int label;
    public final SplashActivity activity;
    public final Intent intent;
    public final ApplicationStartScreen target;

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Builds a fresh instance bound to the given completion and scope and runs it, so each
        // launch has its own label and saved state.
        SplashFullDataCoroutine coroutine = new SplashFullDataCoroutine(this.activity, this.intent, this.target, completion);
        coroutine.scope = value;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception failure = null;
        switch (this.label) {
            case 0:
                MediaSessionCompat.throwOnFailure(result);
                CoroutineScope scope = this.scope;
                try {
                    StatusPoller sessionManager = SplashActivity.getSessionChecker(this.activity);
                    this.savedState = scope;
                    this.label = 1;
                    // The adapter is given this coroutine, through which the check can resume it
                    // with label 1. A return other than COROUTINE_SUSPENDED means the check
                    // finished at once, and execution falls through.
                    if (sessionManager.check(new CompletionAdapter<>(this)) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception exception) {
                    failure = exception;
                }
                break;
            case 1:
                try {
                    // The resumed result carries the check's outcome. A failure is rethrown here
                    // and caught, so it is reported the same way as one raised in state 0.
                    MediaSessionCompat.throwOnFailure(result);
                } catch (Exception exception) {
                    failure = exception;
                }
                break;
            default:
                throw new IllegalStateException(NativeBridge.___78(14354));
        }
        if (failure != null) {
            FeidApplication application = FeidApplication.getInstance();
            application.getErrorReporter().reportError(NativeBridge.___78(14356), failure);
        }
        // Reached after both success and failure, so a failed check still leaves the splash
        // screen.
        SplashActivity.startNextActivityFor(this.activity, this.intent, this.target);
        return Unit.INSTANCE;
    }

    public SplashFullDataCoroutine(SplashActivity activity, Intent intent, ApplicationStartScreen target, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.intent = intent;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SplashFullDataCoroutine coroutine = new SplashFullDataCoroutine(this.activity, this.intent, this.target, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation) coroutine;
    }
}

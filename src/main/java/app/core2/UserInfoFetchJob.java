/*
 * Coroutine body behind EidServiceClient.refreshAndAwait, written as a state machine over label so
 * it can stop at each client call and continue when the reply arrives. invoke and create each
 * build a fresh job with label 0, bound to the same client and to the given scope, so every launch
 * starts at the first step.
 */
package app.core2;





import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public final class UserInfoFetchJob extends LambdaImpl implements Function2<Object, Object, Object> {
    private CoroutineScope scope;
    /**
     * Scope kept across suspensions and restored from here on resume at labels 1 and 2.
     */
    public Object savedScope;
    /**
     * Resume point: 0 start, 1 after user info, 2 after person data, 3 after avatar; any other
     * value throws IllegalStateException.
     */
    public int label;
    public final EidServiceClient client;

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Completion continuation = new CompletionAdapter<>((Continuation<Object>) completion);
        Checks.checkParameterNotNull(continuation, NativeBridge.___78(2049));
        // Wraps the raw Continuation in a CompletionAdapter and runs the new job at once.
        UserInfoFetchJob job = new UserInfoFetchJob(continuation, client);
        job.scope = (CoroutineScope) receiver;
        return job.invokeSuspend(Unit.INSTANCE);
    }

    // Resumable steps: user info, then person data, then the avatar unless isReady reports one.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        CoroutineScope currentScope;
        stages: {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            throw new IllegalStateException(NativeBridge.___78(2051));
                        }
                        // Label 3 means the avatar reply was the last step.
                        MediaSessionCompat.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    // Label 2 skips straight to the avatar check.
                    currentScope = (CoroutineScope) this.savedScope;
                    MediaSessionCompat.throwOnFailure(result);
                    break stages;
                }
                // Label 1 continues with the person-data request.
                currentScope = (CoroutineScope) this.savedScope;
                MediaSessionCompat.throwOnFailure(result);
            } else {
                // Every entry first hands the resumed value to MediaSessionCompat.throwOnFailure,
                // so a failure delivered by onResponse is checked before the next request.
                MediaSessionCompat.throwOnFailure(result);
                currentScope = scope;
                this.savedScope = currentScope;
                // Each label is set before its call, so a reply that resumes this job re-enters at
                // the following step. A call that answers without suspending just continues
                // inline.
                this.label = 1;
                if (client.getUserInfo(this) == suspended) {
                    return suspended;
                }
            }
            this.savedScope = currentScope;
            this.label = 2;
            if (client.getPersonData(this) == suspended) {
                return suspended;
            }
        }
        if (EidServiceClient.isReady(client)) {
            return Unit.INSTANCE;
        }
        this.savedScope = currentScope;
        this.label = 3;
        if (client.getAvatar(this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    public UserInfoFetchJob(Completion completion, EidServiceClient client) {
        super(2, completion);
        this.client = client;
    }

    @Override
    public final Completion<Unit> create(Object receiver, Completion<?> completion) {
        Checks.checkParameterNotNull(completion, NativeBridge.___78(2050));
        UserInfoFetchJob job = new UserInfoFetchJob(completion, client);
        job.scope = (CoroutineScope) receiver;
        return (Completion<Unit>) (Completion) job;
    }
}

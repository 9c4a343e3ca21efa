/*
 * Sends account requests through a Dispatcher and routes each reply back to whoever asked, in one
 * of two styles. The setXCallback methods store a Callback per ApiEvent, while getUserInfo,
 * getPersonData and getAvatar store a one-shot continuation per ApiEvent for coroutine callers.
 * Replies arrive through onEvent with a payload or through onResponse with an error code. A
 * waiting continuation for that event takes precedence and is removed; otherwise the stored
 * Callback is notified and kept. Before notifying, onEvent applies side effects for some events:
 * keeping the registration holder, saving a decoded avatar, merging person data into the
 * ConfigManager's profile, or resetting the session. refreshAndAwait runs UserInfoFetchJob in the
 * client's own scope, and clearState drops everything pending and cancels that scope.
 */
package app.core2;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.AvatarStorage;
import com.ralvivia.frejaeid.services.general.Base64Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EidServiceClient implements ResultListener2 {
    /**
     * Holds the UserProfile that onEvent edits and saves; resetSession and one event ordinal reset
     * it.
     */
    private final ConfigManager refreshService;
    /**
     * Every request leaves through this dispatcher with OrganisationsRequest.INSTANCE as its
     * payload; resetSession closes it.
     */
    private final Dispatcher accountService;
    /**
     * Avatar store. isReady and the callback chain ask it hasAvatar to decide whether an avatar
     * request is needed, and onEvent saves decoded avatars into it.
     */
    private final AvatarStorage helper;
    /**
     * Decodes the avatar string of a UserProfile3 payload into the form saveAvatar takes.
     */
    private final Base64Codec settings;
    private final String tag;
    /**
     * Long-lived listeners per event. onEvent and onResponse only read this map, so a registered
     * Callback fires on every later reply for its event until it is replaced or clearState runs.
     */
    private final Map<ApiEvent, Callback> pendingCallbacks;
    /**
     * Scope in which refreshAndAwait launches UserInfoFetchJob; clearState cancels it.
     */
    private final HandlerScope sessionStore;
    /**
     * One-shot waiters per event. Both reply paths remove the entry before resuming it, so a
     * second reply for the same event falls through to pendingCallbacks. A new getX call for an
     * event replaces any waiter already stored for it.
     */
    private final Map<ApiEvent, Completion<?>> pendingContinuations;
    /**
     * Set only when an event of ordinal 7 arrives, so it is null before that.
     */
    private RegistrationHolder currentUser;

    /**
     * Reports whether the avatar store already holds an avatar; UserInfoFetchJob uses this to skip
     * the avatar request.
     */
    public static final boolean isReady(EidServiceClient client) {
        return client.helper.hasAvatar();
    }

    public static final AvatarStorage getHelper(EidServiceClient client) {
        return client.helper;
    }

    /**
     * Registers the callback before sending, so a reply delivered during sendMessage already finds
     * it. Calling this again replaces the previous DELETE_ACCOUNT callback.
     */
    public final void setDeleteAccountCallback(Callback deleteAccountCallback) {
        Checks.checkParameterNotNull(deleteAccountCallback, NativeBridge.___78(16676));
        this.pendingCallbacks.put(ApiEvent.DELETE_ACCOUNT, deleteAccountCallback);
        Dispatcher dispatcher = this.accountService;
        ApiEvent apiEvent = ApiEvent.DELETE_ACCOUNT;
        OrganisationsRequest organisationsRequest = OrganisationsRequest.INSTANCE;
        dispatcher.sendMessage(apiEvent, organisationsRequest);
    }

    @Override
    public void onEvent(ApiEvent apiEvent, Object obj) {
        Checks.checkParameterNotNull(apiEvent, NativeBridge.___78(16671));
        Checks.checkParameterNotNull(obj, NativeBridge.___78(16672));
        // Events are told apart by their declaration position.
        switch (apiEvent.ordinal()) {
            // Ordinal 7 carries a RegistrationHolder. A payload of another type throws
            // ClassCastException here, before any waiter or callback is told.
            case 7:
                this.currentUser = (RegistrationHolder) obj;
                break;
            case 30:
                // Ordinal 30 carries a UserProfile3. A null avatar leaves the stored avatar
                // untouched; otherwise the decoded avatar is saved.
                UserProfile3 dataObject = (UserProfile3) obj;
                if (dataObject.getAvatar() != null) {
                    this.helper.saveAvatar(this.settings.decode(dataObject.getAvatar()));
                    break;
                }
                break;
            case 31:
                // Ordinal 31 merges an ApplicantInfo into the stored profile. Email and expiration
                // date are always overwritten, even with null, while name, surname and birth date
                // change only when non-empty, so an empty string keeps the old value.
                ApplicantInfo personData = (ApplicantInfo) obj;
                UserProfile config = this.refreshService.getConfig();
                config.setPrimaryEmail(personData.getPrimaryEmail());
                if (personData.getVettingDocumentType() != null) {
                    DocumentSpec vettingDocumentType = personData.getVettingDocumentType();
                    Checks.checkValueNotNull(vettingDocumentType, NativeBridge.___78(16674));
                    // The document type is looked up again by its id, so the profile stores what
                    // DocumentSpec.fromId returns for that id rather than the incoming object.
                    DocumentSpec fromId = DocumentSpec.fromId(vettingDocumentType.getId());
                    Checks.checkValueNotNull(config, NativeBridge.___78(16673));
                    config.setVettingDocumentType(fromId);
                }
                Checks.checkValueNotNull(config, NativeBridge.___78(16673));
                config.setDocumentExpirationDate(personData.getDocumentExpirationDateInMilliseconds());
                String name = personData.getName();
                if (!(name == null || name.length() == 0)) {
                    config.setName(personData.getName());
                }
                String surname = personData.getSurname();
                if (!(surname == null || surname.length() == 0)) {
                    config.setSurname(personData.getSurname());
                }
                String dateOfBirth = personData.getDateOfBirth();
                if (!(dateOfBirth == null || dateOfBirth.length() == 0)) {
                    config.setDateOfBirth(personData.getDateOfBirth());
                }
                // Nothing is persisted until this single save, after all fields are set.
                this.refreshService.saveConfig(config);
                break;
            case 32:
                // Ordinal 32 clears the profile and closes the dispatcher, the same two steps
                // resetSession takes.
                this.refreshService.resetConfig();
                this.accountService.close();
                break;
            default:
                break;
        }
        // The side effects above run before any notification, so a resumed coroutine or callback
        // already sees the saved profile or avatar. A waiting continuation wins: it is removed and
        // resumed with the payload, and the callback for that event is skipped this time.
        Completion<?> pendingCompletion = this.pendingContinuations.remove(apiEvent);
        if (pendingCompletion != null) {
            pendingCompletion.resumeWith(obj);
            return;
        }
        Callback accountCallbacks = this.pendingCallbacks.get(apiEvent);
        if (accountCallbacks != null) {
            // Callbacks get a fixed message rather than the payload, which reaches them only
            // through the state saved above.
            accountCallbacks.onSuccess(NativeBridge.___78(16675));
        }
    }

    public final void setAvatarCallback(Callback avatarCallback) {
        Checks.checkParameterNotNull(avatarCallback, NativeBridge.___78(16677));
        this.pendingCallbacks.put(ApiEvent.GET_AVATAR, avatarCallback);
        Dispatcher dispatcher = this.accountService;
        ApiEvent apiEvent = ApiEvent.GET_AVATAR;
        OrganisationsRequest organisationsRequest = OrganisationsRequest.INSTANCE;
        dispatcher.sendMessage(apiEvent, organisationsRequest);
    }

    /**
     * Chains three callback requests: user info, then person data, then the avatar only if none is
     * stored yet. The first failure goes straight to callback.onFailure and ends the chain, and
     * success is reported once, after the last step needed. Each step replaces the callback
     * registered for its event.
     */
    public final void fetchPersonDataWithFallback(Callback callback) {
        Checks.checkParameterNotNull(callback, NativeBridge.___78(16679));
        setUserInfoCallback(new Callback() {
            @Override
            public void onFailure(MobileErrorCode error) {
                Checks.checkParameterNotNull(error, NativeBridge.___78(2140));
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(String message) {
                Checks.checkParameterNotNull(message, NativeBridge.___78(2141));
                EidServiceClient.this.setPersonDataCallback(new Callback() {
                    @Override
                    public void onFailure(MobileErrorCode error) {
                        Checks.checkParameterNotNull(error, NativeBridge.___78(30474));
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(String personDataMessage) {
                        Checks.checkParameterNotNull(personDataMessage, NativeBridge.___78(30475));
                        // Skip the avatar request when the store already has an avatar.
                        if (EidServiceClient.getHelper(EidServiceClient.this).hasAvatar()) {
                            callback.onSuccess(NativeBridge.___78(30476));
                            return;
                        }
                        EidServiceClient.this.setAvatarCallback(new Callback() {
                            @Override
                            public void onFailure(MobileErrorCode error) {
                                Checks.checkParameterNotNull(error, NativeBridge.___78(13398));
                                callback.onFailure(error);
                            }

                            @Override
                            public void onSuccess(String avatarMessage) {
                                Checks.checkParameterNotNull(avatarMessage, NativeBridge.___78(13399));
                                callback.onSuccess(NativeBridge.___78(13400));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Null until an ordinal 7 event has arrived.
     */
    public final RegistrationHolder getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public void onResponse(ApiEvent apiEvent, MobileErrorCode args) {
        // Failure path, where no event side effects run. A waiting continuation is removed and
        // resumed with what MediaSessionCompat.createFailure builds around an ActivityException
        // holding the code. Otherwise the event's callback, if any, gets the raw code and stays
        // registered.
        Checks.checkParameterNotNull(apiEvent, NativeBridge.___78(16669));
        Checks.checkParameterNotNull(args, NativeBridge.___78(16670));
        Completion<?> completion = this.pendingContinuations.remove(apiEvent);
        if (completion != null) {
            completion.resumeWith(MediaSessionCompat.createFailure(new ActivityException(args)));
            return;
        }
        Callback accountCallbacks = this.pendingCallbacks.get(apiEvent);
        if (accountCallbacks != null) {
            accountCallbacks.onFailure(args);
        }
    }

    /**
     * Clears the stored profile and closes the dispatcher; pending waiters and callbacks stay in
     * place.
     */
    public final void resetSession() {
        this.refreshService.resetConfig();
        this.accountService.close();
    }

    /**
     * Forgets all callbacks and waiters and cancels the launch scope; this method itself resumes
     * none of the dropped continuations.
     */
    public final void clearState() {
        this.pendingCallbacks.clear();
        this.pendingContinuations.clear();
        this.sessionStore.cancel();
    }

    public final void setPersonDataCallback(Callback personDataCallback) {
        Checks.checkParameterNotNull(personDataCallback, NativeBridge.___78(16681));
        this.pendingCallbacks.put(ApiEvent.GET_PERSON_DATA, personDataCallback);
        Dispatcher dispatcher = this.accountService;
        ApiEvent apiEvent = ApiEvent.GET_PERSON_DATA;
        OrganisationsRequest organisationsRequest = OrganisationsRequest.INSTANCE;
        dispatcher.sendMessage(apiEvent, organisationsRequest);
    }

    /**
     * The waiter is stored before sendMessage, so a reply delivered during the send can resume it.
     * getOrThrow then yields either that payload at once or COROUTINE_SUSPENDED, which the caller
     * treats as waiting for onEvent or onResponse.
     */
    public final Object getPersonData(Completion<? super ApplicantInfo> completion) {
        SafeContinuation continuation = new SafeContinuation(CoroutineIntrinsics.intercepted(completion));
        this.pendingContinuations.put(ApiEvent.GET_PERSON_DATA, continuation);
        this.accountService.sendMessage(ApiEvent.GET_PERSON_DATA, OrganisationsRequest.INSTANCE);
        Object result = continuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkParameterNotNull(completion, NativeBridge.___78(16682));
        }
        return result;
    }

    /**
     * Same pattern as getPersonData, for GET_USER_INFO with a RegistrationHolder as the expected
     * payload.
     */
    public final Object getUserInfo(Completion<? super RegistrationHolder> completion) {
        SafeContinuation continuation = new SafeContinuation(CoroutineIntrinsics.intercepted(completion));
        this.pendingContinuations.put(ApiEvent.GET_USER_INFO, continuation);
        this.accountService.sendMessage(ApiEvent.GET_USER_INFO, OrganisationsRequest.INSTANCE);
        Object result = continuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkParameterNotNull(completion, NativeBridge.___78(16684));
        }
        return result;
    }

    /**
     * Same pattern for GET_AVATAR with a UserProfile3 payload; onEvent saves the decoded avatar
     * before resuming.
     */
    public final Object getAvatar(Completion<? super UserProfile3> completion) {
        SafeContinuation continuation = new SafeContinuation(CoroutineIntrinsics.intercepted(completion));
        this.pendingContinuations.put(ApiEvent.GET_AVATAR, continuation);
        this.accountService.sendMessage(ApiEvent.GET_AVATAR, OrganisationsRequest.INSTANCE);
        Object result = continuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkParameterNotNull(completion, NativeBridge.___78(16678));
        }
        return result;
    }

    /**
     * Rejects null collaborators up front. Both maps are LinkedHashMaps, and each client creates
     * its own HandlerScope for refreshAndAwait.
     */
    public EidServiceClient(ConfigManager refreshService2, Dispatcher accountService2, AvatarStorage helper2, Base64Codec settings2) {
        Checks.checkParameterNotNull(refreshService2, NativeBridge.___78(16664));
        Checks.checkParameterNotNull(accountService2, NativeBridge.___78(16665));
        Checks.checkParameterNotNull(helper2, NativeBridge.___78(16666));
        Checks.checkParameterNotNull(settings2, NativeBridge.___78(16667));
        this.refreshService = refreshService2;
        this.accountService = accountService2;
        this.helper = helper2;
        this.settings = settings2;
        String simpleName = EidServiceClient.class.getSimpleName();
        Checks.checkValueNotNull(simpleName, NativeBridge.___78(16668));
        this.tag = simpleName;
        this.pendingCallbacks = new LinkedHashMap<>();
        this.sessionStore = new HandlerScope();
        this.pendingContinuations = new LinkedHashMap<>();
    }

    public final Object refreshAndAwait(Completion<Object> completion) {
        // Launches a UserInfoFetchJob bound to this client in sessionStore and hands it the
        // continuation. The return value follows the same suspended-or-result rule as
        // getPersonData.
        SafeContinuation continuation = new SafeContinuation(CoroutineIntrinsics.intercepted(completion));
        ScopeLauncher.launch(this.sessionStore, continuation, new UserInfoFetchJob(null, this));
        Object result = continuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Checks.checkParameterNotNull(completion, NativeBridge.___78(16680));
        }
        return result;
    }

    /**
     * Registers before sending, as the other setXCallback methods do; fetchPersonDataWithFallback
     * starts its chain here.
     */
    public final void setUserInfoCallback(Callback userInfoCallback) {
        Checks.checkParameterNotNull(userInfoCallback, NativeBridge.___78(16683));
        this.pendingCallbacks.put(ApiEvent.GET_USER_INFO, userInfoCallback);
        Dispatcher dispatcher = this.accountService;
        ApiEvent apiEvent = ApiEvent.GET_USER_INFO;
        OrganisationsRequest organisationsRequest = OrganisationsRequest.INSTANCE;
        dispatcher.sendMessage(apiEvent, organisationsRequest);
    }
}

/*
 * Runs a code session by sending requests through a Dispatcher and routing the replies back to a
 * callback for each event. Each request method stores its callback in a map keyed by ApiEvent
 * before it sends, so a later request for the same event replaces the earlier callback. Failures
 * arrive through onResponse and successes through onEvent. onEvent also caches the id code and
 * certificate from a DeviceIdentity, which the two getters return.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.EnumMap;
import java.util.Map;

public class MyIdSession implements ResultListener2 {

    private Map<ApiEvent, Callback> listeners;
    private final ConfigManager requestFactory;
    private final Dispatcher eventBus;
    private final RequestFactory codeGenerator;
    private CompanyRegistration sessionCode;
    private String sessionInfo;

    public MyIdSession(ConfigManager configManager, Dispatcher messageManager,
                       RequestFactory identityManager) {
        // The EnumMap holds at most one callback per event; both reply paths ignore an event that
        // has none.
        this.listeners = new EnumMap<>(ApiEvent.class);
        this.requestFactory = configManager;
        eventBus = messageManager;
        this.codeGenerator = identityManager;
    }

    @Override
    public void onResponse(ApiEvent event, MobileErrorCode code) {
        Callback callback = this.listeners.get(event);
        if (callback != null) {
            callback.onFailure(code);
        }
    }

    @Override
    public void onEvent(ApiEvent event, Object data) {
        // events with ordinal 35 carry a DeviceIdentity
        if (event.ordinal() == 35) {
            DeviceIdentity identity = (DeviceIdentity) data;
            this.sessionInfo = identity.getIdCode();
            this.sessionCode = identity.getCertificate();
        }

        Callback callback = this.listeners.get(event);
        if (callback != null) {
            // Success always passes the same looked-up string, never the event data.
            callback.onSuccess(NativeBridge.getString(21547));
        }
    }

    public void extendCodeTtl() {
        // On failure, the error is rethrown as ActivityException inside the reply handler; on
        // success, nothing needs to happen.
        listeners.put(ApiEvent.EXTEND_MY_ID_CODE_TTL, new Callback() {
            @Override
            public void onFailure(MobileErrorCode mobileErrorCode) {
                throw new ActivityException(mobileErrorCode);
            }

            @Override
            public void onSuccess(String string) {
            }
        });
        eventBus.sendMessage(ApiEvent.EXTEND_MY_ID_CODE_TTL, OrganisationsRequest.INSTANCE);
    }

    public void generateCode(KeyPair2 keyPair, Callback callback) {
        // The callback is registered before sending, so a reply that arrives during sendMessage
        // still finds it.
        this.listeners.put(ApiEvent.GENERATE_MY_ID_CODE, callback);
        Identity identityInfo = this.requestFactory.getTokenConfig();
        long expiryTime = eventBus.getExpiryTime();
        // The code combines the token config, the key pair, a fixed looked-up string and the
        // dispatcher's expiry time, and is sent wrapped in a Response.
        String myIdCode = codeGenerator.createCode(identityInfo, keyPair, NativeBridge.getString(21548), expiryTime);
        Response response = new Response(myIdCode);
        eventBus.sendMessage(ApiEvent.GENERATE_MY_ID_CODE, response);
    }

    public CompanyRegistration getSessionInfo() {
        return this.sessionCode;
    }

    public String getSessionCode() {
        return this.sessionInfo;
    }

    public void openMyId() {
        eventBus.sendMessage(ApiEvent.MY_ID_OPENED, OrganisationsRequest.INSTANCE);
    }

    public void clearListeners() {
        // After this, replies to pending requests find no callback and are dropped.
        listeners.clear();
    }
}

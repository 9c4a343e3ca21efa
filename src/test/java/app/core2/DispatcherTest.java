package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.frejaeid.general.FeidApplication;
import com.ralvivia.frejaeid.services.general.Base64Codec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The websocket message framing of the server link, driven with the server's replies. The key
 * exchange cannot run here (the Diffie-Hellman prime is a hidden string), so no channel reaches
 * ESTABLISHED and encrypted events are not covered.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    private final FeidApplication app = FeidApplication.getInstance();
    private final Base64Codec base64 = app.getBase64Codec();
    private final List<String> sent = new ArrayList<>();
    /**
     * send is overridden to keep each frame in a list, so the tests can read the frames back by
     * index.
     */
    private final SecureWebSocketClient socket = new SecureWebSocketClient("ws://127.0.0.1:9/", null) {
        @Override
        public synchronized void send(String text) {
            sent.add(text);
        }
    };
    private final Dispatcher dispatcher = new Dispatcher(app.getConfigManager(), app.getCryptoHelper(), app.getKeyHolder(), socket,
            app.getIntentFactory(), base64, app.getJsonCodec());

    @After
    public void resetProtocolVersion() {
        // reset returns the dispatcher to its starting protocol state, since each version choice
        // depends on earlier replies.
        dispatcher.reset();
    }

    private JsonObject frame(int i) {
        return JsonParser.parseString(sent.get(i)).getAsJsonObject();
    }

    private String sentVersion(int i) {
        // The message field is Base64 of a JSON payload that carries protocolVersion.
        String payload = new String(base64.decode(frame(i).get("message").getAsString()), StandardCharsets.UTF_8);
        return JsonParser.parseString(payload).getAsJsonObject().get("protocolVersion").getAsString();
    }

    private String reply(ApiEvent event, String status, byte[] payload) {
        // A server reply names the event and the status, and carries the payload as Base64.
        return "{\"event\":\"" + event.getEventName() + "\",\"status\":\"" + status + "\",\"payload\":\""
                + base64.encode(payload) + "\"}";
    }

    private String error(ApiEvent event, MobileErrorCode code) {
        return reply(event, "ERROR", ("{\"errorCode\":" + code.getCode() + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void handshakeOpensWithPlainProtocolVersionRequest() {
        dispatcher.onStart();
        assertEquals("setProtocolVersion", frame(0).get("eventName").getAsString());
        assertEquals(ProtocolVersion.getCurrentVersion(), sentVersion(0));
    }

    @Test
    public void versionRepliesSwitchVersionRetryAtMostSixTimesAndStopOnMaintenance() {
        dispatcher.sendMessage(ApiEvent.GET_TRANSACTIONS, new OrganisationsRequest());
        // No frame is sent before onStart begins the handshake.
        assertTrue(sent.isEmpty());

        dispatcher.onStart();
        dispatcher.onMessage(error(ApiEvent.SET_PROTOCOL_VERSION, MobileErrorCode.INVALID_PROTOCOL_VERSION));
        // INVALID_PROTOCOL_VERSION makes it retry with the previous version, and the next such
        // reply switches back to the current one.
        assertEquals(ProtocolVersion.getPreviousVersion(), sentVersion(1));
        dispatcher.onMessage(error(ApiEvent.SET_PROTOCOL_VERSION, MobileErrorCode.INVALID_PROTOCOL_VERSION));
        assertEquals(ProtocolVersion.getCurrentVersion(), sentVersion(2));
        for (int i = 0; i < 3; i++) {
            dispatcher.onMessage(error(ApiEvent.SET_PROTOCOL_VERSION, MobileErrorCode.INTERNAL_ERROR));
        }
        // Six frames: the opening request and five retries. The next error reply ends with
        // INVALID_PROTOCOL_VERSION even though it carries INTERNAL_ERROR.
        assertEquals(6, sent.size());
        expectCode(MobileErrorCode.INVALID_PROTOCOL_VERSION,
                () -> dispatcher.onMessage(error(ApiEvent.SET_PROTOCOL_VERSION, MobileErrorCode.INTERNAL_ERROR)));

        dispatcher.reset();
        // After reset, SYSTEM_MAINTENANCE is thrown at once instead of retried.
        expectCode(MobileErrorCode.SYSTEM_MAINTENANCE,
                () -> dispatcher.onMessage(error(ApiEvent.SET_PROTOCOL_VERSION, MobileErrorCode.SYSTEM_MAINTENANCE)));
    }

    @Test
    public void repliesGoToTheEventHandler() {
        List<Object> events = new ArrayList<>();
        List<MobileErrorCode> errors = new ArrayList<>();
        dispatcher.registerHandler(ApiEvent.VERIFY_PIN, new ResultListener2() {
            @Override
            public void onResponse(ApiEvent event, MobileErrorCode error) {
                errors.add(error);
            }

            @Override
            public void onEvent(ApiEvent event, Object payload) {
                events.add(payload);
            }
        });
        // A SUCCESS reply to VERIFY_PIN is decoded to a SharedInstance and handed to onEvent.
        dispatcher.onMessage(reply(ApiEvent.VERIFY_PIN, "SUCCESS", "{}".getBytes(StandardCharsets.UTF_8)));
        assertTrue(events.get(0) instanceof SharedInstance);

        // An ERROR reply reaches onResponse with the code taken from the payload's errorCode.
        dispatcher.onMessage(error(ApiEvent.VERIFY_PIN, MobileErrorCode.SHARED_CONTROL_CODE_EXPIRED));
        assertSame(MobileErrorCode.SHARED_CONTROL_CODE_EXPIRED, errors.get(0));
    }

    private static void expectCode(MobileErrorCode code, Runnable action) {
        try {
            action.run();
            fail();
        } catch (ActivityException e) {
            assertEquals(code.getCode(), e.getErrorCode());
        }
    }
}

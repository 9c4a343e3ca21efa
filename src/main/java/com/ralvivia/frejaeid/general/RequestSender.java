/*
 * Builds a reporting URL for the current session and sends it, with an error code, to an
 * ErrorReporter. The constructor fixes a URL template by joining a prefix, a placeholder host
 * value and a suffix, and sets a default code of -1000. sendRequest reads the session id from the
 * ConfigManager's profile at call time and puts it in place of the placeholder. Both the profile
 * and its session id must be non-null when a request is sent.
 */
package com.ralvivia.frejaeid.general;

import com.ralvivia.frejaeid.services.general.ErrorReporter;

import app.core.NativeBridge;

import app.core2.ConfigManager;
import common.NullChecks;
import app.core2.StringBuilderFactory;
import app.core2.UserProfile;

public final class RequestSender {

    private final ConfigManager session;
    private final ErrorReporter service;
    /**
     * Default code of -1000, used when the flags select it or when the caller passes a null code.
     */
    private final int errorCode;
    private final String host;
    private final String url;

    public RequestSender(ConfigManager session, ErrorReporter service) {
        NullChecks.checkParameterNotNull(session, NativeBridge.resolve(12296));
        NullChecks.checkParameterNotNull(service, NativeBridge.resolve(12297));
        this.session = session;
        this.service = service;
        this.errorCode = -1000;
        this.host = NativeBridge.resolve(12298);
        // The template contains host word for word, which is what lets sendRequest later swap that
        // placeholder for the session id.
        this.url = StringBuilderFactory.joinParts(StringBuilderFactory.createBuilder(NativeBridge.resolve(12299)), host, NativeBridge.resolve(12300));
    }

    public static void sendRequest(RequestSender sender, String dataToSendToEmail, Integer error, int i) {
        // The passed error code is reported unless the flags select the sender's own code.
        Integer code;
        // Bit 2 of the flags selects the sender's own code; otherwise the passed code is used.
        if ((i & 2) != 0) {
            code = sender.errorCode;
        } else {
            code = error;
        }
        if (sender == null) {
            throw null;
        }
        // Worked cases: i = 2 gives -1000 whatever error is; i = 0 with error = 5 gives 5; i = 0
        // with a null error gives -1000.
        int errorValue = code != null ? (int) code : sender.errorCode;
        ErrorReporter reporter = sender.service;
        String dataUrl = sender.url;
        String dataMerchantId = sender.host;
        UserProfile config = sender.session.getConfig();
        NullChecks.checkNotNull(config, NativeBridge.resolve(12301));
        String sessionId = config.getSessionId();
        NullChecks.checkNotNull(sessionId, NativeBridge.resolve(12302));
        // replace swaps every occurrence of the host placeholder for the session id; formatRequest
        // then combines the result with a further resolved string and the caller's data.
        String completeUrl = StringBuilderFactory.formatRequest(dataUrl.replace(dataMerchantId, sessionId), NativeBridge.resolve(12303), dataToSendToEmail);
        reporter.sendErrorReport(completeUrl, errorValue, null);
    }
}

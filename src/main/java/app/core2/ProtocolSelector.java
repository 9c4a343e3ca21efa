/*
 * Chooses how data is framed from its headers and stacks the matching sink stages on the given
 * sink. A parsed length gives a LengthLimitedSink and a matching encoding value gives a
 * ChunkedSink. A further header may add a protocol stage on top. Cases that cannot proceed return
 * an ErrorCall whose failure is posted to the transport.
 */
package app.core2;

import app.core.NativeBridge;

public class ProtocolSelector {

    static class ErrorCall extends WrappedSink {

        public static ErrorCall failOn(Transport dispatcher, Exception exception) {

            ErrorCall call = new ErrorCall();

            // The failure is posted with zero delay instead of being delivered inside failOn, and
            // the caller sets the call's upstream after it returns.
            dispatcher.postDelayed(new Runnable() {
                @Override
                public void run() {
                    deliverError(call, exception);
                }
            }, 0L);

            return call;
        }

        private ErrorCall() {

        }

        public static void deliverError(ErrorCall call, Exception exception) {
            call.fail(exception);
        }
    }

    public static DataSink selectProtocol(DataSink sink, HttpProtocol version, Headers headers, boolean canFallback) {
        long contentLength = -1;

        try {
            String header = headers.get(NativeBridge.lookupString(550));
            // A missing or unparseable header makes parseLong throw and leaves -1, which counts as
            // no length; a header of exactly -1 is treated the same way.
            contentLength = Long.parseLong(header);
        } catch (Exception ignored) {
        }

        ErrorCall errorCall;

        if (-1 != contentLength) {
            // e.g. -5 fails with a ProtocolException, 0 fails with a null exception, and 12 limits
            // the sink to 12 bytes.
            if (contentLength < 0L) {
                errorCall = ErrorCall.failOn(sink.getTransport(), new ProtocolException(NativeBridge.lookupString(551)));
                errorCall.setUpstream(sink);
                return errorCall;
            } else if (contentLength == 0) {
                errorCall = ErrorCall.failOn(sink.getTransport(), null);
                errorCall.setUpstream(sink);
                return errorCall;
            } else {
                LengthLimitedSink lengthLimitedSink = new LengthLimitedSink(contentLength);
                lengthLimitedSink.setUpstream(sink);
                sink = lengthLimitedSink;
            }
        } else {
            String transferEncoding = headers.get(NativeBridge.lookupString(552));

            if (NativeBridge.lookupString(553).equalsIgnoreCase(transferEncoding)) {
                ChunkedSink chunkedSink = new ChunkedSink();
                chunkedSink.setUpstream(sink);
                sink = chunkedSink;
            } else if (canFallback || version == HttpProtocol.HTTP_1_1) {

                String hdr = headers.get(NativeBridge.lookupString(554));

                if (!NativeBridge.lookupString(555).equalsIgnoreCase(hdr)) {
                    errorCall = ErrorCall.failOn(sink.getTransport(), null);
                    errorCall.setUpstream(sink);
                    return errorCall;
                }
            }
        }

        ProtocolSink protocolSink;

        // The protocol stage wraps whichever framing stage was chosen above; with neither value
        // the framed sink is returned as is.
        if (NativeBridge.lookupString(557).equals(headers.get(NativeBridge.lookupString(556)))) {
            protocolSink = new PrimaryProtocolSink();
            protocolSink.setUpstream(sink);
        } else if (NativeBridge.lookupString(558).equals(headers.get(NativeBridge.lookupString(556)))) {
            protocolSink = new ProtocolSink();
            protocolSink.setUpstream(sink);
        } else {
            return sink;
        }

        return protocolSink;
    }
}

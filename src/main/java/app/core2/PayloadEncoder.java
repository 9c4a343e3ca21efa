/*
 * Writes a LogEvent's fields into a FieldSink: three long values always, then the optional values
 * only when they are present.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public final class PayloadEncoder
implements FieldWriter<LogEvent> {
    @Override
    public void write(Object value, Object target) throws EncodingException, IOException {
        LogEvent event = (LogEvent)value;
        FieldSink sink = (FieldSink)target;
        sink.putLong(NativeBridge.getString(6140), event.getTimestamp()).putLong(NativeBridge.getString(6141), event.getUptime()).putLong(NativeBridge.getString(6142), event.getOffset());
        // Null bytes, text or connection details are skipped rather than written as null.
        if (event.getSourceBytes() != null) {
            sink.putObject(NativeBridge.getString(6143), event.getSourceBytes());
        }
        if (event.getSourceText() != null) {
            sink.putObject(NativeBridge.getString(6144), event.getSourceText());
        }
        // Integer.MIN_VALUE marks an unset status code, so that value is left out instead of
        // written.
        if (event.getStatusCode() != Integer.MIN_VALUE) {
            sink.putInt(NativeBridge.getString(6145), event.getStatusCode());
        }
        if (event.getConnectionDetails() != null) {
            sink.putObject(NativeBridge.getString(6146), event.getConnectionDetails());
        }
    }
}

package app.core2;

import java.io.IOException;

/** Encodes a RecordEntry as its name. */
public final class RecordEntryEncoder implements FieldWriter<RecordEntry> {
    @Override
    public void write(Object value, Object target) throws WriteException, IOException {
        ((ValueWriter) target).putObject("name", ((RecordEntry) value).getName());
    }
}

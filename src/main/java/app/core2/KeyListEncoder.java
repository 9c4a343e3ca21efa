package app.core2;

import java.io.IOException;

/** Encodes a KeyList as the list of its items. */
public final class KeyListEncoder implements FieldWriter<KeyList> {
    /**
     * Writes the list's items under the name "logRequest", not the KeyList object itself.
     */
    @Override
    public void write(Object value, Object target) throws WriteException, IOException {
        ((ValueWriter) target).putObject("logRequest", ((KeyList) value).getItems());
    }
}

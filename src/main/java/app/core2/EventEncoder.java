/*
 * Writes an EventInfo into a ValueWriter as up to two named fields: the type's enum constant name
 * and the details object, each skipped when null.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public final class EventEncoder implements FieldWriter<EventInfo> {

  @Override
  public void write(Object obj, Object obj2) throws EncodingException, IOException {
    EventInfo event = (EventInfo) obj;
    ValueWriter valueWriter = (ValueWriter) obj2;
    if (event.getType() != null) {
      valueWriter.putObject(NativeBridge.___78(13696), event.getType().name());
    }
    if (event.getDetails() != null) {
      valueWriter.putObject(NativeBridge.___78(13697), event.getDetails());
    }
  }
}

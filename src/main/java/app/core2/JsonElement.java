/*
 * Base type for JSON values: it narrows itself to JsonObject on request, prints itself as lenient
 * JSON text, and by default refuses string conversion unless a subclass overrides it.
 */
package app.core2;

import com.google.gson.stream.JsonWriter;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
  public JsonObject c() {
    if (this instanceof JsonObject) return (JsonObject)this;
    throw new IllegalStateException(NativeBridge.___78(18330) + this);
  }

  @Override public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      jsonWriter.setLenient(true);
      JsonTypeAdapters.ELEMENT.write(jsonWriter, this);
      return stringWriter.toString();
    } catch (IOException e) {
      // Writing to a StringWriter does not throw IOException itself, so reaching this line counts
      // as an assertion failure.
      throw new AssertionError(e);
    }
  }

  public String getAsString() {
    throw new UnsupportedOperationException(getClass().getSimpleName());
  }
}

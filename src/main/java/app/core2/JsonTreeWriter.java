/*
 * Builds an in-memory JsonElement tree from JsonWriter calls instead of writing text. stack holds
 * the open objects and arrays, pendingName holds a name waiting for its value, and put attaches
 * each new element to the innermost container or, at top level, to result. Containers are attached
 * to their parent before being pushed, so toJsonTree returns the finished root once every
 * container is closed. For example beginObject, name("a"), value(1), endObject yields the object
 * {"a":1}.
 */
package app.core2;

import com.google.gson.stream.JsonWriter;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/** A {@link JsonWriter} that builds a {@link JsonElement} tree. */
public final class JsonTreeWriter extends JsonWriter {
  /**
   * Handed only to the superclass; every override here avoids the stream, so any write that
   * reaches it fails with AssertionError.
   */
  private static final Writer UNWRITABLE_WRITER = new Writer() { public void write(char[] buffer, int offset, int counter) {
      throw new AssertionError();
    }
    public void flush() throws IOException {
      throw new AssertionError();
    }
    public void close() throws IOException {
      throw new AssertionError();
    }
  };

  private final List<JsonElement> stack = new ArrayList<>();
  private String pendingName;
  /**
   * Starts as the null sentinel, so a writer with nothing written returns it from toJsonTree.
   */
  private JsonElement result = DefaultSentinel.INSTANCE;

  public JsonTreeWriter() {
    super(UNWRITABLE_WRITER);
  }

  public JsonElement toJsonTree() {
    if (!stack.isEmpty()) {
      throw new IllegalStateException(StringBuilders.create(NativeBridge.___78(3262)).append(stack).toString());
    }
    return result;
  }

  private JsonElement peek() {
    return stack.get(stack.size() - 1);
  }

  private void put(JsonElement element) {
    if (pendingName != null) {
      // A null value under a name is dropped unless serializeNulls is on; the name is cleared
      // either way.
      if (!(element instanceof DefaultSentinel) || getSerializeNulls()) {
        ((JsonObject) peek()).add(pendingName, element);
      }
      pendingName = null;
    } else if (stack.isEmpty()) {
      // A second top-level value replaces the first.
      result = element;
    } else {
      JsonElement top = peek();
      if (top instanceof ElementList) {
        ((ElementList) top).add(element);
      } else {
        // Reached when the innermost container is an object with no pending name, i.e. a value was
        // written without calling name() first.
        throw new IllegalStateException();
      }
    }
  }

  @Override public JsonWriter beginObject() throws IOException {
    JsonObject object = new JsonObject();
    put(object);
    stack.add(object);
    return this;
  }

  @Override public JsonWriter endObject() throws IOException {
    // A name still waiting for its value blocks closing, as does ending when nothing is open.
    if (stack.isEmpty() || pendingName != null) {
      throw new IllegalStateException();
    }
    JsonElement element = peek();
    if (element instanceof JsonObject) {
      stack.remove(stack.size() - 1);
      return this;
    }
    throw new IllegalStateException();
  }

  @Override public JsonWriter beginArray() throws IOException {
    ElementList array = new ElementList();
    put(array);
    stack.add(array);
    return this;
  }

  @Override public JsonWriter endArray() throws IOException {
    if (stack.isEmpty() || pendingName != null) {
      throw new IllegalStateException();
    }
    JsonElement element = peek();
    if (element instanceof ElementList) {
      stack.remove(stack.size() - 1);
      return this;
    }
    throw new IllegalStateException();
  }

  @Override public JsonWriter name(String name) throws IOException {
    if (stack.isEmpty() || pendingName != null) {
      throw new IllegalStateException();
    }
    JsonElement element = peek();
    if (element instanceof JsonObject) {
      pendingName = name;
      return this;
    }
    throw new IllegalStateException();
  }

  @Override public JsonWriter value(String value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    put(new JsonScalar(value));
    return this;
  }

  @Override public JsonWriter value(boolean value) throws IOException {
    put(new JsonScalar(value));
    return this;
  }

  @Override public JsonWriter value(Boolean value) throws IOException {
    if (value == null) {
      return nullValue();
    }
    put(new JsonScalar(value));
    return this;
  }

  @Override public JsonWriter value(Number value) throws IOException {
    if (value == null) {
      return nullValue();
    }

    // Lenient mode lets NaN and infinities through; otherwise they are rejected because JSON has
    // no literal for them.
    if (!isLenient()) {
      double d = value.doubleValue();
      if (Double.isNaN(d) || Double.isInfinite(d)) {
        throw new IllegalArgumentException(NativeBridge.___78(3261) + value);
      }
    }

    put(new JsonScalar(value));
    return this;
  }

  @Override public JsonWriter value(double value) throws IOException {
    if (!isLenient() && (Double.isNaN(value) || Double.isInfinite(value))) {
      throw new IllegalArgumentException(NativeBridge.___78(3261) + value);
    }
    put(new JsonScalar(value));
    return this;
  }

  @Override public JsonWriter value(long value) throws IOException {
    put(new JsonScalar(value));
    return this;
  }

  @Override public JsonWriter nullValue() throws IOException {
    put(DefaultSentinel.INSTANCE);
    return this;
  }

  @Override public void flush() throws IOException {
  }

  @Override public void close() throws IOException {
    if (!stack.isEmpty()) {
      throw new IOException(NativeBridge.___78(3263));
    }
    // The pushed marker keeps the stack non-empty, so after close every put throws and toJsonTree
    // throws too.
    stack.add(SENTINEL_CLOSED);
  }
  
  private static final JsonScalar SENTINEL_CLOSED = new JsonScalar(NativeBridge.___78(3260));
}

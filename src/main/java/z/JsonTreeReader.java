package z;

import app.core.NativeBridge;
import app.core2.DefaultSentinel;
import app.core2.ElementList;
import app.core2.JsonElement;
import app.core2.JsonObject;
import app.core2.JsonScalar;
import app.core2.StringUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks a tree by keeping containers, iterators and values on one stack. stack, pathNames and
 * pathIndices are parallel, so slot i's name and index belong to stack[i].
 */
public final class JsonTreeReader extends JsonReader {
  /** The reader handed to JsonReader; this reader reads the tree, never characters. */
  private static final Reader UNREADABLE_READER;

  /** Sentinel object pushed onto the stack when the reader is closed. */
  private static final Object SENTINEL_CLOSED;

  /** The nesting stack. */
  private Object[] stack = new Object[32];

  /** The number of items in the stack. */
  private int stackSize;

  /** The path names, one per stack entry. */
  private String[] pathNames = new String[32];

  /** The path indices, one per stack entry. */
  private int[] pathIndices = new int[32];

  static {
    UNREADABLE_READER = new Reader() {
      @Override
      public void close() throws IOException {
        throw new AssertionError();
      }

      @Override
      public int read(char[] buffer, int offset, int count) throws IOException {
        throw new AssertionError();
      }
    };
    SENTINEL_CLOSED = new Object();
  }

  private void expect(JsonToken expected) throws IOException {
    if (peek() != expected) {
      throw new IllegalStateException(NativeBridge.getString(4744) + expected + NativeBridge.getString(4745) + peek() + locationString());
    }
  }

  /**
   * Requires a non-empty stack.
   */
  private Object peekStack() {
    return stack[stackSize - 1];
  }

  /**
   * Pops the top and clears its slot, so the array no longer holds a reference to the popped node.
   */
  private Object popStack() {
    Object[] stack = this.stack;
    int index = stackSize - 1;
    stackSize = index;
    Object result = stack[index];
    stack[index] = null;
    return result;
  }

  private void push(Object value) {
    int size = this.stackSize;
    Object[] stack = this.stack;
    // All three arrays grow together, for example from 16 to 32, so pathNames and pathIndices stay
    // as long as stack.
    if (size == stack.length) {
      Object[] newStack = new Object[size * 2];
      int[] newIndices = new int[size * 2];
      String[] newNames = new String[size * 2];
      System.arraycopy(stack, 0, newStack, 0, size);
      System.arraycopy(pathIndices, 0, newIndices, 0, this.stackSize);
      System.arraycopy(pathNames, 0, newNames, 0, this.stackSize);
      this.stack = newStack;
      pathIndices = newIndices;
      pathNames = newNames;
    }
    this.stack[this.stackSize++] = value;
  }

  private String locationString() {
    return StringUtils.newBuilder(NativeBridge.getString(4746)).append(getPath()).toString();
  }

  @Override
  public String nextString() throws IOException {
    JsonToken expected = JsonToken.STRING;
    JsonToken peeked = peek();
    // Numbers are accepted as well and returned as the primitive's string form.
    if (peeked != expected && peeked != JsonToken.NUMBER) {
      throw new IllegalStateException(NativeBridge.getString(4747) + expected + NativeBridge.getString(4748) + peeked + locationString());
    }
    String result = ((JsonScalar) popStack()).getAsString();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      // Each consumed value advances the index of the enclosing container.
      indices[size]++;
    }
    return result;
  }

  @Override
  public JsonToken peek() throws IOException {
    if (stackSize == 0) {
      return JsonToken.END_DOCUMENT;
    }
    Object top = peekStack();
    // An iterator is always pushed above its container, so stack[stackSize - 2] exists and tells
    // objects from arrays.
    if (top instanceof Iterator) {
      boolean isObject = stack[stackSize - 2] instanceof JsonObject;
      Iterator iterator = (Iterator) top;
      if (iterator.hasNext()) {
        if (isObject) {
          return JsonToken.NAME;
        }
        // Inside an array, the next element is pushed and peeked so the element's own token is
        // reported. Inside an object, NAME is returned and the entry stays for nextName().
        push(iterator.next());
        return peek();
      }
      return isObject ? JsonToken.END_OBJECT : JsonToken.END_ARRAY;
    }
    if (top instanceof JsonObject) {
      return JsonToken.BEGIN_OBJECT;
    }
    if (top instanceof ElementList) {
      return JsonToken.BEGIN_ARRAY;
    }
    if (top instanceof JsonScalar) {
      JsonScalar primitive = (JsonScalar) top;
      if (primitive.isString()) {
        return JsonToken.STRING;
      }
      if (primitive.isBoolean()) {
        return JsonToken.BOOLEAN;
      }
      if (!primitive.isNumber()) {
        throw new AssertionError();
      }
      return JsonToken.NUMBER;
    }
    if (top instanceof DefaultSentinel) {
      return JsonToken.NULL;
    }
    // After close only the sentinel remains, so any further peek fails here.
    if (top == SENTINEL_CLOSED) {
      throw new IllegalStateException(NativeBridge.getString(4749));
    }
    throw new AssertionError();
  }

  @Override
  public void skipValue() throws IOException {
    JsonToken token = peek();
    JsonToken name = JsonToken.NAME;
    String pathName = NativeBridge.getString(4750);
    // For a name, nextName() pushes the value and leaves the iterator at stackSize - 2. The
    // placeholder replaces the key recorded there.
    if (token == name) {
      nextName();
      this.pathNames[this.stackSize - 2] = pathName;
    } else {
      popStack();
      int size = this.stackSize;
      if (size > 0) {
        String[] names = this.pathNames;
        size--;
        names[size] = pathName;
      }
    }
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
  }

  @Override
  public void beginArray() throws IOException {
    expect(JsonToken.BEGIN_ARRAY);
    // The array itself stays below its iterator so peek can see it is inside an array. The element
    // index starts at 0.
    push(((ElementList) peekStack()).iterator());
    pathIndices[stackSize - 1] = 0;
  }

  @Override
  public void beginObject() throws IOException {
    expect(JsonToken.BEGIN_OBJECT);
    push(((JsonObject) peekStack()).entrySet().iterator());
  }

  public void promoteNameToValue() throws IOException {
    expect(JsonToken.NAME);
    Map.Entry entry = (Map.Entry) ((Iterator) peekStack()).next();
    push(entry.getValue());
    // The value is pushed first and the key on top. The key is then read as a string value,
    // followed by its value.
    push(new JsonScalar((String) entry.getKey()));
  }

  @Override
  public void close() throws IOException {
    // Replaces the whole stack with the sentinel, so later reads fail in peek.
    stack = new Object[]{SENTINEL_CLOSED};
    stackSize = 1;
  }

  @Override
  public void endArray() throws IOException {
    expect(JsonToken.END_ARRAY);
    // Pops the exhausted iterator, then the container beneath it.
    popStack();
    popStack();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
  }

  @Override
  public void endObject() throws IOException {
    expect(JsonToken.END_OBJECT);
    popStack();
    popStack();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
  }

  @Override
  public String getPath() {
    StringBuilder builder = new StringBuilder();
    builder.append('$');
    for (int i = 0; i < stackSize; i++) {
      Object[] stack = this.stack;
      if (stack[i] instanceof ElementList) {
        i++;
        if (stack[i] instanceof Iterator) {
          builder.append('[');
          builder.append(pathIndices[i]);
          builder.append(']');
        }
      } else if (stack[i] instanceof JsonObject) {
        i++;
        if (stack[i] instanceof Iterator) {
          builder.append('.');
          String[] names = this.pathNames;
          if (names[i] != null) {
            builder.append(names[i]);
          }
        }
      }
    }
    return builder.toString();
  }

  @Override
  public boolean hasNext() throws IOException {
    JsonToken token = peek();
    // END_DOCUMENT also returns true. Only the end of an object or array returns false.
    return token != JsonToken.END_OBJECT && token != JsonToken.END_ARRAY;
  }

  @Override
  public boolean nextBoolean() throws IOException {
    expect(JsonToken.BOOLEAN);
    boolean result = ((JsonScalar) popStack()).asBoolean();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public double nextDouble() throws IOException {
    JsonToken expected = JsonToken.NUMBER;
    JsonToken peeked = peek();
    if (peeked != expected && peeked != JsonToken.STRING) {
      throw new IllegalStateException(NativeBridge.getString(4751) + expected + NativeBridge.getString(4752) + peeked + locationString());
    }
    // Read before popping, so a rejected NaN or infinity leaves the stack as it was.
    double result = ((JsonScalar) peekStack()).asDouble();
    // Unless isLenient() is true, NaN and infinite values are refused.
    if (!isLenient() && (Double.isNaN(result) || Double.isInfinite(result))) {
      throw new NumberFormatException(NativeBridge.getString(4753) + result);
    }
    popStack();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public int nextInt() throws IOException {
    JsonToken expected = JsonToken.NUMBER;
    JsonToken peeked = peek();
    if (peeked != expected && peeked != JsonToken.STRING) {
      throw new IllegalStateException(NativeBridge.getString(4754) + expected + NativeBridge.getString(4755) + peeked + locationString());
    }
    int result = ((JsonScalar) peekStack()).asInt();
    popStack();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public String toString() {
    return JsonTreeReader.class.getSimpleName();
  }

  @Override
  public long nextLong() throws IOException {
    JsonToken expected = JsonToken.NUMBER;
    JsonToken peeked = peek();
    if (peeked != expected && peeked != JsonToken.STRING) {
      throw new IllegalStateException(NativeBridge.getString(4756) + expected + NativeBridge.getString(4757) + peeked + locationString());
    }
    long result = ((JsonScalar) peekStack()).asLong();
    popStack();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public String nextName() throws IOException {
    expect(JsonToken.NAME);
    Map.Entry entry = (Map.Entry) ((Iterator) peekStack()).next();
    String key = (String) entry.getKey();
    // The key is stored in the iterator's slot so getPath() can include it in the path.
    pathNames[stackSize - 1] = key;
    push(entry.getValue());
    return key;
  }

  @Override
  public void nextNull() throws IOException {
    expect(JsonToken.NULL);
    popStack();
    int size = this.stackSize;
    if (size > 0) {
      int[] indices = this.pathIndices;
      size--;
      indices[size]++;
    }
  }

  protected JsonTreeReader(JsonElement element) {
    super(UNREADABLE_READER);
    push(element);
  }
}

package z;

import app.core.NativeBridge;
import app.core2.DefaultSentinel;
import app.core2.ElementList;
import app.core2.JsonObject;
import app.core2.JsonScalar;
import app.core2.StringUtils;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks a tree by keeping containers, iterators and values on one stack. u, w and x are parallel,
 * so slot i's name and index belong to u[i].
 */
public final class na2 extends eb2 {
  /** Sentinel object pushed onto the stack when the reader is closed. */
  private static final Object y;

  /** The nesting stack. */
  private Object[] u;

  /** The number of items in the stack. */
  private int v;

  /** The path names, one per stack entry. */
  private String[] w;

  /** The path indices, one per stack entry. */
  private int[] x;

  static {
    new Reader() {
      @Override
      public void close() throws IOException {
        throw new AssertionError();
      }

      @Override
      public int read(char[] buffer, int offset, int count) throws IOException {
        throw new AssertionError();
      }
    };
    y = new Object();
  }

  private void W(fb2 expected) throws IOException {
    if (E() != expected) {
      throw new IllegalStateException(NativeBridge.getString(4744) + expected + NativeBridge.getString(4745) + E() + m_3());
    }
  }

  /**
   * Requires a non-empty stack.
   */
  private Object a0() {
    return u[v - 1];
  }

  /**
   * Pops the top and clears its slot, so the array no longer holds a reference to the popped node.
   */
  private Object b0() {
    Object[] stack = this.u;
    int index = v - 1;
    v = index;
    Object result = stack[index];
    stack[index] = null;
    return result;
  }

  private void e0(Object value) {
    int size = this.v;
    Object[] stack = this.u;
    // All three arrays grow together, for example from 16 to 32, so w and x stay as long as u.
    if (size == stack.length) {
      Object[] newStack = new Object[size * 2];
      int[] newIndices = new int[size * 2];
      String[] newNames = new String[size * 2];
      System.arraycopy(stack, 0, newStack, 0, size);
      System.arraycopy(x, 0, newIndices, 0, this.v);
      System.arraycopy(w, 0, newNames, 0, this.v);
      this.u = newStack;
      x = newIndices;
      w = newNames;
    }
    this.u[this.v++] = value;
  }

  private String m_3() {
    return StringUtils.newBuilder(NativeBridge.getString(4746)).append(i()).toString();
  }

  @Override
  public String B() throws IOException {
    fb2 expected = fb2.STRING;
    fb2 peeked = E();
    // Numbers are accepted as well and returned as the primitive's string form.
    if (peeked != expected && peeked != fb2.NUMBER) {
      throw new IllegalStateException(NativeBridge.getString(4747) + expected + NativeBridge.getString(4748) + peeked + m_3());
    }
    String result = ((JsonScalar) b0()).getAsString();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      // Each consumed value advances the index of the enclosing container.
      indices[size]++;
    }
    return result;
  }

  @Override
  public fb2 E() throws IOException {
    if (v == 0) {
      return fb2.END_DOCUMENT;
    }
    Object top = a0();
    // An iterator is always pushed above its container, so u[v - 2] exists and tells objects from
    // arrays.
    if (top instanceof Iterator) {
      boolean isObject = u[v - 2] instanceof JsonObject;
      Iterator iterator = (Iterator) top;
      if (iterator.hasNext()) {
        if (isObject) {
          return fb2.NAME;
        }
        // Inside an array, the next element is pushed and peeked so the element's own token is
        // reported. Inside an object, NAME is returned and the entry stays for v().
        e0(iterator.next());
        return E();
      }
      return isObject ? fb2.END_OBJECT : fb2.END_ARRAY;
    }
    if (top instanceof JsonObject) {
      return fb2.BEGIN_OBJECT;
    }
    if (top instanceof ElementList) {
      return fb2.BEGIN_ARRAY;
    }
    if (top instanceof JsonScalar) {
      JsonScalar primitive = (JsonScalar) top;
      if (primitive.isString()) {
        return fb2.STRING;
      }
      if (primitive.isBoolean()) {
        return fb2.BOOLEAN;
      }
      if (!primitive.isNumber()) {
        throw new AssertionError();
      }
      return fb2.NUMBER;
    }
    if (top instanceof DefaultSentinel) {
      return fb2.NULL;
    }
    // After close only the sentinel remains, so any further peek fails here.
    if (top == y) {
      throw new IllegalStateException(NativeBridge.getString(4749));
    }
    throw new AssertionError();
  }

  @Override
  public void R() throws IOException {
    fb2 token = E();
    fb2 name = fb2.NAME;
    String pathName = NativeBridge.getString(4750);
    // For a name, v() pushes the value and leaves the iterator at v - 2. The placeholder replaces
    // the key recorded there.
    if (token == name) {
      v();
      this.w[this.v - 2] = pathName;
    } else {
      b0();
      int size = this.v;
      if (size > 0) {
        String[] names = this.w;
        size--;
        names[size] = pathName;
      }
    }
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
  }

  @Override
  public void a() throws IOException {
    W(fb2.BEGIN_ARRAY);
    // The array itself stays below its iterator so E can see it is inside an array. The element
    // index starts at 0.
    e0(((ElementList) a0()).iterator());
    x[v - 1] = 0;
  }

  @Override
  public void b() throws IOException {
    W(fb2.BEGIN_OBJECT);
    e0(((JsonObject) a0()).entrySet().iterator());
  }

  public void c0() throws IOException {
    W(fb2.NAME);
    Map.Entry entry = (Map.Entry) ((Iterator) a0()).next();
    e0(entry.getValue());
    // The value is pushed first and the key on top. The key is then read as a string value,
    // followed by its value.
    e0(new JsonScalar((String) entry.getKey()));
  }

  @Override
  public void close() throws IOException {
    // Replaces the whole stack with the sentinel, so later reads fail in E.
    u = new Object[]{y};
    v = 1;
  }

  @Override
  public void f() throws IOException {
    W(fb2.END_ARRAY);
    // Pops the exhausted iterator, then the container beneath it.
    b0();
    b0();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
  }

  @Override
  public void g() throws IOException {
    W(fb2.END_OBJECT);
    b0();
    b0();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
  }

  @Override
  public String i() {
    StringBuilder builder = new StringBuilder();
    builder.append('$');
    for (int i = 0; i < v; i++) {
      Object[] stack = this.u;
      if (stack[i] instanceof ElementList) {
        i++;
        if (stack[i] instanceof Iterator) {
          builder.append('[');
          builder.append(x[i]);
          builder.append(']');
        }
      } else if (stack[i] instanceof JsonObject) {
        i++;
        if (stack[i] instanceof Iterator) {
          builder.append('.');
          String[] names = this.w;
          if (names[i] != null) {
            builder.append(names[i]);
          }
        }
      }
    }
    return builder.toString();
  }

  @Override
  public boolean j() throws IOException {
    fb2 token = E();
    // END_DOCUMENT also returns true. Only the end of an object or array returns false.
    return token != fb2.END_OBJECT && token != fb2.END_ARRAY;
  }

  @Override
  public boolean p() throws IOException {
    W(fb2.BOOLEAN);
    boolean result = ((JsonScalar) b0()).asBoolean();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public double q() throws IOException {
    fb2 expected = fb2.NUMBER;
    fb2 peeked = E();
    if (peeked != expected && peeked != fb2.STRING) {
      throw new IllegalStateException(NativeBridge.getString(4751) + expected + NativeBridge.getString(4752) + peeked + m_3());
    }
    // Read before popping, so a rejected NaN or infinity leaves the stack as it was.
    double result = ((JsonScalar) a0()).asDouble();
    // Unless k() is true, NaN and infinite values are refused.
    if (!k() && (Double.isNaN(result) || Double.isInfinite(result))) {
      throw new NumberFormatException(NativeBridge.getString(4753) + result);
    }
    b0();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public int s() throws IOException {
    fb2 expected = fb2.NUMBER;
    fb2 peeked = E();
    if (peeked != expected && peeked != fb2.STRING) {
      throw new IllegalStateException(NativeBridge.getString(4754) + expected + NativeBridge.getString(4755) + peeked + m_3());
    }
    int result = ((JsonScalar) a0()).asInt();
    b0();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public String toString() {
    return na2.class.getSimpleName();
  }

  @Override
  public long u() throws IOException {
    fb2 expected = fb2.NUMBER;
    fb2 peeked = E();
    if (peeked != expected && peeked != fb2.STRING) {
      throw new IllegalStateException(NativeBridge.getString(4756) + expected + NativeBridge.getString(4757) + peeked + m_3());
    }
    long result = ((JsonScalar) a0()).asLong();
    b0();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
    return result;
  }

  @Override
  public String v() throws IOException {
    W(fb2.NAME);
    Map.Entry entry = (Map.Entry) ((Iterator) a0()).next();
    String key = (String) entry.getKey();
    // The key is stored in the iterator's slot so i() can include it in the path.
    w[v - 1] = key;
    e0(entry.getValue());
    return key;
  }

  @Override
  public void z() throws IOException {
    W(fb2.NULL);
    b0();
    int size = this.v;
    if (size > 0) {
      int[] indices = this.x;
      size--;
      indices[size]++;
    }
  }

  protected na2() {
    super(null);
  }
}

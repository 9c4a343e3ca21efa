/*
 * Builds text of the form className{name=value...} from named values in the order they were added.
 * A dummy head node lets each add link after tail with no special first case. Numbers and booleans
 * are stored as their String.valueOf text.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ToStringHelper {

  private final String className;
  private final ValueHolder head;
  private ValueHolder tail;

  public ToStringHelper(String className, ToStringOptions toStringOptions) {
    this.head = new ValueHolder(null);
    this.tail = head;
    // throw null raises a NullPointerException for a null className.
    if (className == null) {
      throw null;
    } else {
      this.className = className;
    }
  }

  /**
   * The node is linked before the name check, so a null name throws after leaving a nameless node
   * that toString prints as a bare value.
   */
  private final ToStringHelper addHolder(String name, @NullableDecl Object value) {
    ValueHolder valueHolder = new ValueHolder(null);
    tail.next = valueHolder;
    tail = valueHolder;
    valueHolder.value = value;

    if (name == null) {
      throw null;
    } else {
      valueHolder.name = name;
      return this;
    }
  }

  public final ToStringHelper addFloat(String name, float value) {
    addHolder(name, String.valueOf(value));
    return this;
  }

  public final ToStringHelper addInt(String name, int value) {
    addHolder(name, String.valueOf(value));
    return this;
  }

  public final ToStringHelper addObject(String name, @NullableDecl Object value) {
    addHolder(name, value);
    return this;
  }

  public final ToStringHelper addBoolean(String name, boolean value) {
    addHolder(name, String.valueOf(value));
    return this;
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder(32);
    stringBuilder.append(className);
    stringBuilder.append('{');
    ValueHolder holder = this.head.next;
    // The first pair gets the first separator string, and each later pair gets the second.
    String separator = NativeBridge.getString(15601);

    while (holder != null) {
      Object value = holder.value;
      stringBuilder.append(separator);
      if (holder.name != null) {
        stringBuilder.append(holder.name);
        stringBuilder.append('=');
      }
      // Arrays go through deepToString inside a one-element wrapper whose outer brackets are cut
      // off. So int[]{1, 2} prints as [1, 2], and nested arrays show their contents.
      if (value != null && value.getClass().isArray()) {
        String arrayString = Arrays.deepToString(new Object[]{value});
        stringBuilder.append(arrayString, 1, arrayString.length() - 1);
      } else {
        stringBuilder.append(value);
      }

      holder = holder.next;
      separator = NativeBridge.getString(15602);
    }

    stringBuilder.append('}');
    return stringBuilder.toString();
  }


}

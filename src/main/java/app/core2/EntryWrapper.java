/*
 * Adapts a map entry whose values are LazyValue objects into a Map.Entry with Object values.
 * getRawValue exposes the stored LazyValue, and setValue passes a ProtoMessage on to that
 * LazyValue's replace method.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Map;

public final class EntryWrapper<K> implements Map.Entry<K, Object> {
  private Map.Entry<K, LazyValue> entry;

  public EntryWrapper(Map.Entry entry, EntryAccessMarker marker) {
    this.entry = entry;
  }

  public LazyValue getRawValue() {
    return entry.getValue();
  }

  public K getKey() {
    return entry.getKey();
  }

  public Object getValue() {
    LazyValue value = entry.getValue();
    if (value != null) {
      LazyValue.resolve();
      throw null;
    }
    return null;
  }

  public Object setValue(Object object) {
    // Anything but a ProtoMessage, null included, is rejected.
    if (object instanceof ProtoMessage) {
      return entry.getValue().replace((ProtoMessage) object);
    }
    throw new IllegalArgumentException(NativeBridge.getString(16772));
  }
}

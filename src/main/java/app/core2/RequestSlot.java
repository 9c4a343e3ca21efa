/*
 * Holder with a fixed non-null owner and mutable timestamp, value and hit count.
 */
package app.core2;

public final class RequestSlot {
  public final ExtensionRegistry owner;
  public long timestamp;
  public Object value;
  public int hitCount;

  public RequestSlot(ExtensionRegistry owner) {
    if (owner != null) {
      this.owner = owner;
    } else {
      // throw null raises a NullPointerException for a null owner.
      throw null;
    }
  }

}

/*
 * ChildList subclass whose enabled flag starts false; apply steps through the first childCount
 * children.
 */
package app.core2;

public class ComponentBatch extends ChildList {

  private boolean enabled = false;

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void apply(Visitor visitor) {
    for (int i = 0; i < childCount; i++) {
      ChildItem item = children[i];
    }
  }
}

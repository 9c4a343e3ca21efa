/*
 * Adapts the platform accessibility node provider to overridable callbacks on this class. The
 * no-argument constructor builds a DefaultNodeProvider that calls back into this object, so
 * platform requests for node info, actions and focus reach createNodeInfo, performNodeAction and
 * findFocusNode. The base callbacks return null or false, leaving real answers to subclasses.
 */
package app.core2;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderCompat {
  private final Object provider;

  public NodeProviderCompat() {
    provider =
        new DefaultNodeProvider(/* compat= */ this);
  }

  /**
   * The given object is stored as-is and returned by getProvider.
   */
  public NodeProviderCompat(Object provider) {
    this.provider = provider;
  }

  public NodeInfoCompat createNodeInfo(int virtualDescendantId) {
    return null;
  }

  public NodeInfoCompat findFocusNode(int focus) {
    return null;
  }

  public Object getProvider() {
    return provider;
  }

  public boolean performNodeAction(int virtualDescendantId, int action, Bundle arguments) {
    return false;
  }

  static class NodeProviderBridge extends AccessibilityNodeProvider {
    public final NodeProviderCompat provider;

    public NodeProviderBridge(final NodeProviderCompat provider) {
      this.provider = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      NodeInfoCompat compat = provider.createNodeInfo(virtualViewId);
      // A null result from the callback is passed through as null instead of being unwrapped.
      if (compat == null) {
        return null;
      }
      return compat.unwrap();
    }

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
        String text, int virtualViewId) {
      // Text search is not forwarded and answers null.
      return null;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return provider.performNodeAction(virtualViewId, action, arguments);
    }
  }

  static class DefaultNodeProvider extends NodeProviderBridge {
    public DefaultNodeProvider(NodeProviderCompat compat) {
      super(compat);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
      // Focus lookups are forwarded with the same null pass-through as node creation.
      NodeInfoCompat compat = provider.findFocusNode(focus);
      if (compat == null) {
        return null;
      }
      return compat.unwrap();
    }
  }
}

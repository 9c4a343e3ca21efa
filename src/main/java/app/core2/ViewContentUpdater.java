/*
 * A callback that, once the LifecycleDelegate reports ready, empties a FrameLayout and adds a view
 * that the holder's delegate creates from the stored inflater, parent and arguments. getState
 * always reports 2.
 */
package app.core2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewContentUpdater implements LifecycleDelegate.DelegateCallback {
   private final LifecycleDelegate holder;
   private final FrameLayout container;
   private final LayoutInflater inflater;
   private final ViewGroup parent;
   private final Bundle arguments;

   public ViewContentUpdater(LifecycleDelegate holder, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle arguments) {
      super();
      this.holder = holder;
      this.container = container;
      this.inflater = inflater;
      this.parent = parent;
      this.arguments = arguments;
   }

   @Override
   public final int getState() {
      return 2;
   }

   @Override
   public final void onDelegateReady(LifecycleTarget ignoredState) {
      // Clearing first leaves the container with only the new view, so repeated callbacks do not
      // stack views.
      this.container.removeAllViews();
      this.container.addView(LifecycleDelegate.getDelegate(this.holder).createView(this.inflater, this.parent, this.arguments));
   }
}

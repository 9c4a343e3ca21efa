/*
 * Passes incoming events to registered Callback listeners in the order they were added. onEvent
 * casts the data to EventPayload and gives its value to each listener.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher implements ResultListener2 {
   private List<Callback> listeners = new ArrayList<>();

   @Override
   public void onResponse(ApiEvent event, MobileErrorCode response) {
      String responseStr = NativeBridge.___78(3205) + response + NativeBridge.___78(3206) + event;
   }

   @Override
   public void onEvent(ApiEvent event, Object data) {
      // Data that is not an EventPayload throws ClassCastException before any listener runs.
      EventPayload dataObject = (EventPayload) data;

      // Adding or clearing listeners from inside onSuccess changes the list during iteration,
      // which makes the ArrayList iterator throw ConcurrentModificationException.
      for (Callback listener : this.listeners) {
         listener.onSuccess(dataObject.getValue());
      }
   }

   public void addListener(Callback listener) {
      this.listeners.add(listener);
   }

   public void clearListeners() {
      this.listeners.clear();
   }
}

/*
 * Pairs an AspectConfig with a list of RequestItem. RequestBuilder collects items in insertion
 * order and, through MediaSessionCompat.checkArgument, checks that at least one was added.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public final class Request {
   private final AspectConfig config;
   private final List<RequestItem> items;

   public Request(AspectConfig config, List<RequestItem> items) {
      super();
      this.config = config;
      this.items = items;
   }

   /**
    * Returns the stored list itself, not a copy, so callers see and can change the same list.
    */
   public List<RequestItem> getItems() {
      return this.items;
   }

   public AspectConfig getConfig() {
      return this.config;
   }

   public static final class RequestBuilder {
      private final List<RequestItem> items = new ArrayList<>();

      public RequestBuilder add(RequestItem item) {
         this.items.add(item);
         return this;
      }

      public Request build() {
         MediaSessionCompat.checkArgument(!this.items.isEmpty(), NativeBridge.lookup(17728));
         // The config is always null here. The builder's own list is handed over, so adding to the
         // builder after build() also changes the built Request.
         return new Request((AspectConfig)null, this.items);
      }
   }
}

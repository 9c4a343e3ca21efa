/*
 * Value pair of an event name and a message, with null-safe equality over both fields.
 */
package app.core2;

import java.util.Objects;

public class EventMessage {
   private String eventName;
   private String message;

   public EventMessage(String eventName, String message) {
      this.eventName = eventName;
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && EventMessage.class == other.getClass()) {
         EventMessage that = (EventMessage)other;
         String eventName = this.eventName;
         if (eventName != null) {
            if (!eventName.equals(that.eventName)) {
               return false;
            }
         } else if (that.eventName != null) {
            return false;
         }

         String message = this.message;
         if (message != null) {
            return message.equals(that.message);
         } else {
            return that.message == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes both fields in order through Objects.hash, which accepts null fields and stays
      // consistent with equals.
      return Objects.hash(new Object[]{this.eventName, this.message});
   }
}

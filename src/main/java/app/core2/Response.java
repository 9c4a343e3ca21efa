/*
 * Wraps one response string. Two Responses are equal exactly when their strings are equal, and two
 * null strings count as equal.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class Response {
   private String response;

   public Response(String response) {
      this.response = response;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            // This is an exact class match, so a subclass instance never equals a Response.
            if (Response.class == otherClass) {
               Response that = (Response)other;
               return Objects.equals(this.response, that.response);
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Objects.hash over the single field keeps hashCode consistent with equals and handles a
      // null response.
      return Objects.hash(new Object[]{this.response});
   }

   @Override
   public String toString() {
      // Appends the string after a looked-up prefix and closes it with '}'.
      StringBuilder builder = StringBuilderFactory.create(NativeBridge.lookup(21545));
      return StringBuilderFactory.concatChar(builder, this.response, '}');
   }
}

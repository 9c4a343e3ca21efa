/*
 * A callback with two entry points: onResponse receives an event and a MobileErrorCode, and
 * onEvent receives an event and an untyped payload.
 */
package app.core2;

public interface ResultListener2 {
   void onResponse(ApiEvent event, MobileErrorCode error);

   void onEvent(ApiEvent event, Object payload);
}

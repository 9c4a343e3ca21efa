package app.core2;

/**
 * Declares only the nested Listener.
 */
public interface TaskCallback<T> {

   /**
    * To receive values, clients must implement a Listener instance.
    */
   interface Listener<T> {

      void onFailure(Throwable throwable);

      void onSuccess(T result);
   }
}

/*
 * Completion callback for one Repository request. It calls completeRequest on both success and
 * failure, and on failure it also forwards the error to the listener afterwards.
 */
package app.core2;

public class TaskCallback2 implements ResultCallback3 {
   public final Repository owner;
   public final Repository.Request request;
   public final TaskListener listener;

   public TaskCallback2(Repository owner, Repository.Request request, TaskListener listener) {
      this.owner = owner;
      this.request = request;
      this.listener = listener;
   }

   @Override
   public void onFailure(Throwable error) {
      this.owner.completeRequest(this.request);
      this.listener.fail(error);
   }

   @Override
   public void onSuccess(Object result) {
      // A non-null result of any type other than Void fails this cast with ClassCastException.
      Void unused = (Void)result;
      this.owner.completeRequest(this.request);
   }
}

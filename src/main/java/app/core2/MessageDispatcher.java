/*
 * Runnable that drains a RequestConnection's pending-request queue and sends each request as an
 * android.os.Message. On each pass it holds the connection's lock while it checks the state, moves
 * the next request into activeRequests keyed by requestId and schedules a 30-second
 * RequestTimeoutTask. The message is built and sent after the lock is released. The loop ends when
 * the state is not 2, or when the queue is empty, in which case it calls stopIfIdle first.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import app.core.NativeBridge;

import java.util.concurrent.TimeUnit;

public final class MessageDispatcher implements Runnable {
   private final RequestConnection connection;

   public MessageDispatcher(RequestConnection connection) {
      this.connection = connection;
   }

   @Override
   public final void run() {
      RequestConnection connection = this.connection;

      while(true) {
         PendingRequest request;
         synchronized(connection) {
            // Checked on every pass, so a state change made under the lock between sends stops the
            // loop before the next request is taken.
            if (connection.state != 2) {
               return;
            }

            if (connection.pendingRequests.isEmpty()) {
               connection.stopIfIdle();
               return;
            }

            request = connection.pendingRequests.poll();
            // Stored before the send, so the active entry and its timeout already exist when the
            // message carrying this id leaves.
            connection.activeRequests.put(request.requestId, request);
            ReceiverBroker.getExecutor(connection.broker).schedule(new RequestTimeoutTask(connection, request), 30L, TimeUnit.SECONDS);
         }

         if (Log.isLoggable(NativeBridge.getString(22496), 3)) {
            String.valueOf(request).length();
         }

         Context context = ReceiverBroker.getContext(connection.broker);
         Messenger messenger = connection.messenger;
         Message message = Message.obtain();
         message.what = request.what;
         message.arg1 = request.requestId;
         // arg1 carries the request id and replyTo the connection's messenger, which gives the
         // receiver a Messenger to answer through.
         message.replyTo = messenger;
         Bundle data = new Bundle();
         data.putBoolean(NativeBridge.getString(22497), request.isFlagSet());
         data.putString(NativeBridge.getString(22498), context.getPackageName());
         data.putBundle(NativeBridge.getString(22499), request.data);
         message.setData(data);

         try {
            connection.sender.send(message);
         } catch (RemoteException e) {
            // A send failure is reported with code 2. The loop then checks the state again under
            // the lock before it takes another request.
            connection.onFailure(2, e.getMessage());
         }
      }
   }
}

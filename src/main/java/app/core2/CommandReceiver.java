/*
 * Handles broadcasts off the main thread, using goAsync so each broadcast stays open until its
 * background work ends. An intent that carries a nested Intent extra goes to dispatchAction, which
 * fires an optional PendingIntent and then calls onPrimaryAction or onSecondaryAction according to
 * the action. Any other intent goes to handleRequest, which starts an optional acknowledgement
 * request, runs process, and then waits up to one second for the acknowledgement. The resulting
 * code is reported back only for ordered broadcasts.
 */
package app.core2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import static app.core.NativeBridge.___78;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract

class CommandReceiver extends BroadcastReceiver {
    private final ExecutorService executor;

    public abstract int process(Context context, ResultIntent resultIntent);

    public abstract void onSecondaryAction(Context context, Bundle bundle);

    public abstract void onPrimaryAction(Context context, Bundle bundle);

    public CommandReceiver() {
        ExecutorDelegate executorFactory = ExecutorFactory.getDelegate();
        ThreadNameFactory factory = new ThreadNameFactory(___78(13746));
        executor = executorFactory.createExecutor(factory, 1);
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        // Must be read before goAsync, because after goAsync the receiver no longer holds the
        // pending result and this check would report false.
        final boolean isOrdered = isOrderedBroadcast();
        // The broadcast stays open until pendingResult.finish is called at the end of the
        // background work.
        final PendingResult pendingResult = goAsync();
        executor.execute(() -> {
            try {
                Intent actionIntent;

                Parcelable resultExtra = intent.getParcelableExtra(___78(13751));
                if (resultExtra instanceof Intent) {
                    actionIntent = (Intent) resultExtra;
                } else {
                    actionIntent = null;
                }

                int resultCode;
                if (actionIntent != null) {
                    resultCode = dispatchAction(context, actionIntent);
                } else {
                    resultCode = handleRequest(context, intent);
                }

                if (isOrdered) {
                    pendingResult.setResultCode(resultCode);
                }
            } finally {
                // Placed in finally so the broadcast is released even when a handler throws.
                pendingResult.finish();
            }
        });
    }

    private int dispatchAction(Context context, Intent actionIntent) {
        String pendingIntentKey = ___78(13747);
        PendingIntent pendingIntent = (PendingIntent) actionIntent.getParcelableExtra(pendingIntentKey);
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // A cancelled PendingIntent is ignored.
            }
        }

        // The PendingIntent entry is removed so the action callbacks see only the remaining
        // extras. A missing extras bundle is replaced by an empty one, so the callbacks never
        // receive null.
        Bundle data = actionIntent.getExtras();
        if (data != null) {
            data.remove(pendingIntentKey);
        } else {
            data = new Bundle();
        }

        String action = actionIntent.getAction();
        if (___78(13748).equals(action)) {
            onPrimaryAction(context, data);
            // -1 is returned for a handled action and 500 for an unrecognised one, which is what
            // an ordered sender receives as the result code.
            return -1;
        }
        action = actionIntent.getAction();
        if (___78(13749).equals(action)) {
            onSecondaryAction(context, data);
            return -1;
        }
        return 500;
    }

    private int handleRequest(Context context, Intent requestIntent) {
        Bundle data = requestIntent.getExtras();
        // Without extras there is nothing to process, so 500 is returned and process is never
        // called.
        if (data == null) {
            return 500;
        }

        Task<?> ackTask;
        String ackKey = ___78(13750);
        String code = requestIntent.getStringExtra(ackKey);
        if (TextUtils.isEmpty(code)) {
            // With no acknowledgement code, an already-completed task is used, so the wait below
            // returns at once.
            ackTask = Tasks.forResult(null);
        } else {
            Bundle ackData = new Bundle();
            ackData.putString(ackKey, code);
            // The request is sent before process runs, so the acknowledgement and the processing
            // overlap.
            ackTask = ReceiverBroker.getInstance(context).sendRequest(ackData);
        }

        int result = process(context, new ResultIntent(requestIntent));

        final int kAcknowledge_DelaySeconds = 1;
        try {
            // Waits at most 1000 ms. A timeout, failure or interrupt is caught, and the result
            // from process is still returned.
            Tasks.await(ackTask, TimeUnit.SECONDS.toMillis(kAcknowledge_DelaySeconds), TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            String s = String.valueOf(e);
            s.length();
        }

        return result;
    }
}

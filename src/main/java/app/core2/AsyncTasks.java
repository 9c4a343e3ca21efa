/*
 * Publishes task results through a LiveData and fans them out to listeners, each called on its own
 * executor. Each listener is wrapped in a CallbackHolder, kept in a map keyed by the listener, and
 * the holder is what actually observes liveResult. Adding or removing a listener updates the map
 * at once under its lock, but attaching or detaching the holder happens later on the scheduled
 * executor. postValue wraps each value as a successful TaskResult before posting it.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTasks<T> implements TaskCallback<T> {
    public final androidx.lifecycle.MutableLiveData<TaskResult<T>> liveResult = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Guarded by its own monitor; each listener maps to at most one holder, the one attached or
     * about to be attached.
     */
    private final Map<TaskCallback.Listener<T>, CallbackHolder<T>> observers = new HashMap();

    static final class CallbackHolder<T> implements androidx.lifecycle.Observer {
        /**
         * Cleared when the holder is replaced or removed, before its detach from liveResult runs.
         */
        public final AtomicBoolean active = new AtomicBoolean(true);
        public final Executor executor;
        public final TaskCallback.Listener<T> listener;

        public CallbackHolder(Executor executor, TaskCallback.Listener<T> listener) {
            this.executor = executor;
            this.listener = listener;
        }

        @Override
        public void onChanged(Object obj) {
            TaskResult result = (TaskResult) obj;
            // Each change is handed to the holder's executor rather than run on the thread that
            // delivers LiveData changes.
            this.executor.execute(new TaskResultDispatcher(this, result));
        }
    }

    public void addObserver(Executor executor, TaskCallback.Listener<T> listener) {
        synchronized (this.observers) {
            final CallbackHolder existing = this.observers.get(listener);
            if (existing != null) {
                // Adding a listener again replaces its holder; the old one is marked inactive now
                // and swapped out below.
                existing.active.set(false);
            }
            final CallbackHolder holder = new CallbackHolder<>(executor, listener);
            this.observers.put(listener, holder);
            // Both LiveData calls run later in one task and in this order, so the old holder is
            // detached before the new one starts observing.
            AppExecutors.getScheduledExecutor().execute(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    AsyncTasks.this.liveResult.removeObserver(existing);
                    AsyncTasks.this.liveResult.observeForever(holder);
                }
            });
        }
    }

    public void removeObserver(TaskCallback.Listener<T> listener) {
        synchronized (this.observers) {
            final CallbackHolder holder = this.observers.remove(listener);
            if (holder != null) {
                holder.active.set(false);
                final CallbackHolder holder2 = holder;
                AppExecutors.getScheduledExecutor().execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        AsyncTasks.this.liveResult.removeObserver(holder2);
                    }
                });
            }
        }
    }

    public void postValue(T t) {
        // LiveData.postValue delivers on the main thread, and values posted before that delivery
        // runs collapse into the last one.
        this.liveResult.postValue(TaskResult.success(t));
    }

    public static final class TaskResult<T> {
        private Throwable error;
        private T value;

        private TaskResult(T t, Throwable th) {
            this.value = t;
            this.error = th;
        }

        public static <T> TaskResult<T> success(T t) {
            return new TaskResult<>(t, null);
        }

        public boolean isSuccess() {
            return this.error == null;
        }

        public Throwable getError() {
            return this.error;
        }

        public T getOrThrow() {
            if (isSuccess()) {
                return this.value;
            }
            // Reading the value of a failed result throws instead of returning null.
            throw new IllegalStateException(NativeBridge.___78(4027));
        }

        public String toString() {
            StringBuilder builder = StringBuilderFactory.newBuilder(NativeBridge.___78(4028));
            // The label before the payload depends on success, and the payload is the value or the
            // error.
            StringBuilder builder2 = isSuccess() ? StringBuilderFactory.newBuilder(NativeBridge.___78(4029)) : StringBuilderFactory.newBuilder(NativeBridge.___78(4030));
            builder2.append(isSuccess() ? this.value : this.error);
            builder.append(builder2.toString());
            builder.append(NativeBridge.___78(4031));
            return builder.toString();
        }
    }
}

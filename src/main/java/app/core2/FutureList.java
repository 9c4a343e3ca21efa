/*
 * Combines a list of futures into one future of a list of their values, kept in input order. The
 * constructor creates the output future through CompleterFutures and captures its completer. It
 * then adds a CompletionListener to the output and an ElementListener to each input, and each
 * element listener ends in onFutureDone. onFutureDone stores the element's value at its index and
 * counts down remaining, and the count reaching zero publishes a copy of the collected values.
 * With allMustSucceed, a cancelled or failed element ends the output early; otherwise a failed
 * element leaves null in its slot.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class FutureList<V> implements ExecutableFuture {
    private final boolean allMustSucceed;
    /**
     * Counts the elements that have not yet reported. It starts at the list size and reaches zero
     * once every element has reported through onFutureDone.
     */
    private final AtomicInteger remaining;
    public List<? extends ExecutableFuture<? extends V>> futures;
    public CompleterFutures.Completer<List<V>> completer;
    /**
     * Holds one slot per input, pre-filled with null so that set(index, ...) works whatever order
     * the elements complete in.
     */
    public List<V> values;
    private final ExecutableFuture<List<V>> outputFuture;

    public FutureList(List<? extends ExecutableFuture<? extends V>> futures1, boolean allMustSucceed,
                     Executor executor) {
        this.futures = futures1;
        this.values = new ArrayList(futures1.size());
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures1.size());
        this.outputFuture = CompleterFutures.create(new CompleterFutures.Resolver<List<V>>() {

            @Override
            public Object attachCompleter(CompleterFutures.Completer<List<V>> completer) {
                // The completer must be attached here before the empty-input case below uses it;
                // the check fails if a completer was already attached, and the returned string
                // only labels the future.
                MediaSessionCompat.checkState(FutureList.this.completer == null, NativeBridge.___78(27940));
                FutureList.this.completer = completer;
                return NativeBridge.___78(27941) + this + NativeBridge.___78(
                        27942);
            }
        });
        this.outputFuture.addListener(new CompletionListener(this),
                AppExecutors.getBackgroundExecutor());
        // With no inputs, the output completes at once with an empty list and no element listener
        // is added.
        if(futures1.isEmpty()) {
            this.completer.set(new ArrayList(this.values));
        } else {
            int index = 0;
            // All slots are filled before any listener is added, because a listener may run as
            // soon as it is added and write to its index.
            for(int index1 = 0; index1 < futures1.size(); index1++) {
                this.values.add(null);
            }
            List<? extends ExecutableFuture<? extends V>> futures2 = futures1;
            while(index < futures2.size()) {
                ExecutableFuture futureElement = (ExecutableFuture) futures2.get(index);
                // Each listener keeps its own index, so values keep input order whichever future
                // finishes first.
                futureElement.addListener(new ElementListener(this, index, futureElement), executor);
                index++;
            }
        }
    }

    /**
     * Example with three inputs and allMustSucceed false: if the second fails, its slot stays
     * null, the counter still reaches 0 after the third, and the output gets [v1, null, v3].
     */
    public void onFutureDone(int index, Future<? extends V> future) {
        String countMessage = NativeBridge.___78(31943);
        List<V> values = this.values;
        // Once the output is done, or values is null, the element's result is ignored and not
        // counted; the check after this block accepts that path only when allMustSucceed is set.
        if(!this.isDone() && values != null) {
            try {
                MediaSessionCompat.checkState(future.isDone(), NativeBridge.___78(31944));
                values.set(index, FutureUtils.getDone(future));
            } catch(CancellationException e) {
                if (this.allMustSucceed) {
                    // With allMustSucceed, a cancelled element cancels the output and all the
                    // other inputs through cancel(false).
                    this.cancel(false);
                }
            } catch(ExecutionException e3) {
                if (this.allMustSucceed) {
                    // The cause is unwrapped, so the output fails with the element's own exception
                    // rather than the ExecutionException wrapper.
                    this.completer.setException(e3.getCause());
                }
            } catch(RuntimeException e4) {
                if (this.allMustSucceed) {
                    this.completer.setException(e4);
                }
            } catch(Error e5) {
                // An Error fails the output whatever allMustSucceed is set to.
                this.completer.setException(e5);
            } finally {
                // Every finished element counts down; the last one publishes the collected values.
                int zeroCheck = this.remaining.decrementAndGet();
                // A count below zero would mean an element reported twice, and the state check
                // rejects it.
                MediaSessionCompat.checkState(zeroCheck >= 0, countMessage);
                if (zeroCheck == 0) {
                    List<V> currentValues = this.values;
                    if (currentValues != null) {
                        this.completer.set(new ArrayList(currentValues));
                    } else {
                        // values is read again here; a null list is accepted only if the output is
                        // already done.
                        MediaSessionCompat.checkState(this.isDone(), null);
                    }
                }
            }
            return;
        }
        MediaSessionCompat.checkState(this.allMustSucceed, NativeBridge.___78(31945));
    }

    @Override
    public Object get() throws ExecutionException, InterruptedException {
        List<? extends ExecutableFuture<? extends V>> futures1 = this.futures;
        // Waits on each input in turn before blocking on the output. With allMustSucceed, the
        // first input that fails ends the waiting and the method goes straight to the output; an
        // Error or an interrupt is rethrown.
        if(futures1 != null && !isDone()) {
            outer:
            for(ExecutableFuture future : futures1) {
                while(!future.isDone()) {
                    try {
                        future.get();
                    } catch(Error e) {
                        throw e;
                    } catch(InterruptedException e2) {
                        throw e2;
                    } catch(Throwable e3) {
                        if(this.allMustSucceed) {
                            break outer;
                        }
                    }
                }
            }
        }
        return (List<V>) this.outputFuture.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        // The timed variant waits on the output alone and does not visit the inputs.
        return (List<V>) this.outputFuture.get(timeout, unit);
    }

    @Override
    public boolean cancel(boolean z) {
        List<? extends ExecutableFuture<? extends V>> futures1 = this.futures;
        if(futures1 != null) {
            // Every input is cancelled first, then the output, and only the output's cancel result
            // is returned.
            for(ExecutableFuture future : futures1) {
                future.cancel(z);
            }
        }
        return this.outputFuture.cancel(z);
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.outputFuture.addListener(runnable, executor);
    }

    @Override
    public boolean isCancelled() {
        return this.outputFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.outputFuture.isDone();
    }
}

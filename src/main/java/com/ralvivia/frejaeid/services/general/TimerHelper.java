/*
 * Starts and stops java.util.Timer and CountDownTimer work. The schedule methods wrap the callback
 * in a ScheduledRunTask, RepeatingRunTask or DelayedActionTask, which hands it to the main thread
 * when the timer fires. getTag exposes the class's simple name to those tasks. The cancel methods
 * ignore null, while the schedule and start methods require non-null arguments.
 */
package com.ralvivia.frejaeid.services.general;

import android.os.CountDownTimer;

import app.core.NativeBridge;

import java.util.Timer;

import app.core2.Checks;
import app.core2.Function0;
import kotlin.Unit;

public final class TimerHelper {
    private static final String TAG = TimerHelper.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }

    public final void cancelCountDown(CountDownTimer countdown) {
        if (countdown != null) {
            String message = NativeBridge.resolveString(28805) + countdown + NativeBridge.resolveString(28806);
            countdown.cancel();
        }
    }

    public final void cancelTimer(Timer timer) {
        if (timer != null) {
            String message = NativeBridge.resolveString(28807) + timer + NativeBridge.resolveString(28808);
            // Timer.cancel discards the tasks still scheduled on it, and any later schedule call
            // on that Timer throws IllegalStateException.
            timer.cancel();
        }
    }

    public final void scheduleDelayed(Timer timer, long delay, Runnable runnable) {
        Checks.requireNotNull(timer, NativeBridge.resolveString(28809));
        Checks.requireNotNull(runnable, NativeBridge.resolveString(28810));
        // Timer.schedule throws IllegalArgumentException for a negative delay and
        // IllegalStateException if the timer was already cancelled.
        timer.schedule(new ScheduledRunTask(timer, runnable), delay);
    }

    public final void scheduleRepeating(Timer timer, long delay, long period, Runnable runnable) {
        Checks.requireNotNull(timer, NativeBridge.resolveString(28811));
        Checks.requireNotNull(runnable, NativeBridge.resolveString(28812));
        // At a fixed rate, each run is timed from the first start, so late runs are followed by
        // quicker ones that catch up. period must be positive.
        timer.scheduleAtFixedRate(new RepeatingRunTask(timer, runnable), delay, period);
    }

    public final void scheduleDelayedAction(Timer timer, long delay, Function0<Unit> action) {
        Checks.requireNotNull(timer, NativeBridge.resolveString(28813));
        Checks.requireNotNull(action, NativeBridge.resolveString(28814));
        timer.schedule(new DelayedActionTask(timer, action), delay);
    }

    public final void startCountDown(CountDownTimer countdown) {
        Checks.requireNotNull(countdown, NativeBridge.resolveString(28815));
        String message = NativeBridge.resolveString(28816) + countdown + NativeBridge.resolveString(28817);
        countdown.start();
    }
}

/*
 * A TimerTask used by TimerHelper.scheduleDelayed, which schedules it to fire once after a delay.
 * run then wraps the runnable as a Function0 and passes it to MainThreadRunner.runOnMain, so it
 * runs on the main thread instead of the timer thread.
 */
package com.ralvivia.frejaeid.services.general;

import app.core.NativeBridge;

import java.util.Timer;
import java.util.TimerTask;

import app.core2.Function0;
import common.MainThreadRunner;
import app.core2.RankedItem;
import kotlin.Unit;

public final class ScheduledRunTask extends TimerTask {
    /**
     * The Timer this task was scheduled on; run uses it only to build its message string.
     */
    public final Timer timer;
    public final Runnable runnable;

    public ScheduledRunTask(Timer timer, Runnable runnable) {
        super();
        this.timer = timer;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        TimerHelper.getTag();
        String message = NativeBridge.resolveString(6960) + String.valueOf(timer) + NativeBridge.resolveString(6961);
        // Runs the task's runnable on the main thread
        final class MainThreadAction extends RankedItem implements Function0<Unit> {
            MainThreadAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                runnable.run();
                return Unit.INSTANCE;
            }
        }
        MainThreadRunner.runOnMain(new MainThreadAction());
    }
}

/*
 * A TimerTask that, when its Timer fires, does not run the action on the timer's own thread but
 * hands it to MainThreadRunner.runOnMain. TimerHelper.scheduleDelayedAction creates one of these
 * for each call and schedules it to run once after a delay.
 */
package com.ralvivia.frejaeid.services.general;

import app.core.NativeBridge;

import java.util.Timer;
import java.util.TimerTask;

import app.core2.Function0;
import common.MainThreadRunner;
import app.core2.RankedItem;
import kotlin.Unit;

public final class DelayedActionTask extends TimerTask {
    /**
     * The Timer this task was scheduled on; run uses it only to build its message string.
     */
    public final Timer timer;
    public final Function0<Unit> action;

    public DelayedActionTask(Timer timer, Function0<Unit> action) {
        super();
        this.timer = timer;
        this.action = action;
    }

    @Override
    public void run() {
        TimerHelper.getTag();
        String message = NativeBridge.resolveString(6881) + String.valueOf(timer) + NativeBridge.resolveString(6882);
        // Runs the task's action on the main thread
        final class MainThreadAction extends RankedItem implements Function0<Unit> {
            MainThreadAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
        MainThreadRunner.runOnMain(new MainThreadAction());
    }
}

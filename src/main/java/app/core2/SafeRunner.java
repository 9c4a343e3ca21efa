/*
 * Runs a Kotlin function once on an AsyncTask background thread. The constructor starts the task
 * itself, so creating a SafeRunner is enough to run it, and AsyncTask expects that call on the
 * main thread.
 */
package app.core2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.os.AsyncTask;

import app.core.NativeBridge;

public final class SafeRunner extends AsyncTask {

    private final Function0<Unit> func;

    public SafeRunner(Function0<Unit> task) {
        // A null function is rejected before the task is started.
        Checks.checkNotNull(task, NativeBridge.___78(15755));
        this.func = task;
        execute(new Void[0]);
    }

    @Override
    public Object doInBackground(Object[] params) {
        Checks.checkNotNull((Void[]) params, NativeBridge.___78(15756));
        this.func.invoke();
        return null;
    }
}

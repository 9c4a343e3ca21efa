package app.core2;

import android.os.AsyncTask;

import app.core.NativeBridge;

public final class SafeRunner extends AsyncTask {

    private final hf3<ud3> func;

    public SafeRunner(hf3<ud3> task) {
        Checks.checkNotNull(task, NativeBridge.___78(15755));
        this.func = task;
        // Each instance runs its task once, from the constructor; AsyncTask refuses a second
        // execute.
        execute(new Void[0]);
    }

    @Override
    public Object doInBackground(Object[] params) {
        Checks.checkNotNull((Void[]) params, NativeBridge.___78(15756));
        this.func.a();
        return null;
    }
}

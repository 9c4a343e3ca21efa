package app.core2;

import android.content.Context;

/** Component that carries the application context. */
public class ContextComponent {
    /**
     * Stored as given; it is not converted to the application context.
     */
    private final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

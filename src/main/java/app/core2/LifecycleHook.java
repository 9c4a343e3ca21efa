package app.core2;

import android.content.Context;

public abstract class LifecycleHook {
    public void onAttach(Context context, Glide glide, ComponentRegistry manager) {
    }
}

/*
 * Base class whose attach hook, given context, Glide and registry, does nothing by default.
 */
package app.core2;

import android.content.Context;
import com.bumptech.glide.Glide;

public abstract class LifecycleHook {
    public void onAttach(Context context, Glide glide, com.bumptech.glide.Registry manager) {
    }
}

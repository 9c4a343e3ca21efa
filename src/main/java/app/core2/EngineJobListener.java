package app.core2;

import com.bumptech.glide.load.Key;

/** Told by a load job when it finished or was cancelled. */
public interface EngineJobListener {
    /**
     * Called once the job's resource is ready; the engine job and its key are passed back.
     */
    void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> resource);

    /**
     * Called instead of onEngineJobComplete when the job stops before producing a resource.
     */
    void onEngineJobCancelled(EngineJob<?> engineJob, Key key);
}

package core;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.AppVersion;
import app.core2.Callback;
import app.core2.ExploreLoader;
import app.core2.MobileErrorCode;

/**
 * The explore state the navigation bar compares against: loaded from the explore news on demand,
 * dropped by clear().
 */
public class SettingsStore {
    private ExploreState exploreState;

    public synchronized ExploreState getExploreState() {
        return this.exploreState;
    }

    /** Loads the explore news and keeps its version; the callback hears the outcome. */
    public void loadExploreState(final Callback callback) {
        // One loader is used for both calls, so the response read on success comes from the same
        // load.
        final ExploreLoader exploreLoader = loader();
        exploreLoader.loadNewsResponse(new Callback() {
            @Override
            public void onSuccess(String result) {
                AppVersion news = exploreLoader.getNewsResponse();
                // Set under the same lock as getExploreState and clear(), so readers on other
                // threads see the new value.
                synchronized (SettingsStore.this) {
                    // A null news response clears the state instead of keeping the old one.
                    SettingsStore.this.exploreState = news != null ? new ExploreState(news.getVersion()) : null;
                }
                // The callback is told after the state is set, so it can read the new value.
                callback.onSuccess(result);
            }

            @Override
            public void onError(MobileErrorCode errorCode) {
                // On error the stored state stays as it was.
                callback.onError(errorCode);
            }
        });
    }

    public synchronized void clear() {
        this.exploreState = null;
    }

    private ExploreLoader loader() {
        return FeidApplication.getInstance().getExploreViewModel();
    }
}

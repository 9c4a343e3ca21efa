package app.core2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** Starts data fetchers one after another for a decode job, from a cache or from the source. */
public interface DataFetcherGenerator {
    /** Starts the next fetcher and returns true, or returns false when none is left. */
    boolean startNext();

    /**
     * Cancels the fetcher in progress, if there is one. It is called from DecodeJob.cancel.
     */
    void cancel();

    /** Told when a started fetcher has its data or failed. */
    interface FetcherReadyCallback {
        /** Asks to run again on the job's own thread. */
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        /**
         * The fetcher is passed so that the receiver can clean it up.
         */
        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}

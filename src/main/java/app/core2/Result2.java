package app.core2;

import com.google.android.datatransport.Priority;

/** An event to send: an optional code, the value and its priority. */
public abstract class Result2<T> {
    /**
     * May be null, since the code is optional.
     */
    public abstract Integer getCode();

    public abstract T getValue();

    public abstract Priority getMetadata();
}

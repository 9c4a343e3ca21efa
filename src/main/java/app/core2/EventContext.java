package app.core2;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import app.core.NativeBridge;

/**
 * Backend name, priority and optional extra payload that belong to an event.
 */
public abstract class EventContext {

  /** The name of the backend the context is meant for. */
  public abstract String getBackendName();

  /** The priority that the data should be treated with. */
  public abstract Priority getPriority();

  /**
   * A byte-array containing an optional extra payload. This may be null.
   */
  public abstract byte[] getExtras();

  /**
   * The builder starts with default priority, so callers only set it to change it.
   */
  public static Builder builder() {
    EventContextImpl.Builder builder = new EventContextImpl.Builder();
    builder.setPriority(Priority.DEFAULT);
    return builder;
  }

  @Override
  public final String toString() {
    // Null extras print as a fixed string; otherwise they are Base64 with no line breaks, so the
    // output stays on one line.
    return String.format(
        NativeBridge.getString(24458),
        getBackendName(),
        getPriority(),
        getExtras() == null ? NativeBridge.getString(24457) : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
  }

  /**
   * Builder for {@link EventContext} objects. Instances of this builder may be obtained via {@link
   * EventContext#builder()}.
   */
  public abstract static class Builder {

    public abstract Builder setBackendName(String s);

    public abstract Builder setPriority(Priority p);

    public abstract Builder setExtras(byte[] b);

    public abstract EventContext build();
  }
}

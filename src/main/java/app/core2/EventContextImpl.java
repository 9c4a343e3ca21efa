package app.core2;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

/** Value implementation of {@link EventContext}: backend name, priority and extras. */
public final class EventContextImpl extends EventContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    /**
     * The constructor is private, so instances come only from Builder.build after the required
     * fields are checked.
     */
    private EventContextImpl(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventContextImpl)) {
            return false;
        }
        EventContextImpl that = (EventContextImpl) o;
        // extras is compared by content. Two null arrays are equal, but a null array never equals
        // a non-null one.
        return backendName.equals(that.backendName) && Arrays.equals(extras, that.extras) && priority.equals(that.priority);
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals; Arrays.hashCode gives 0 for null extras.
        // For example, with 1000003 as the multiplier, equal contexts always hash alike.
        return ((backendName.hashCode() * 1000003) ^ Arrays.hashCode(extras)) * 1000003 ^ priority.hashCode();
    }

    /** Builder that requires the backend name and priority. */
    public static final class Builder extends EventContext.Builder {
        private String backendName;
        private byte[] extras;
        private Priority priority;

        @Override
        public EventContext.Builder setBackendName(String backendName) {
            // Null is rejected when the value is set, so the error points at the caller that
            // passed it.
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        @Override
        public EventContext.Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public EventContext.Builder setExtras(byte[] extras) {
            // extras is optional and may stay null. The array is kept as passed.
            this.extras = extras;
            return this;
        }

        @Override
        public EventContext build() {
            // This check catches required fields that were never set, since the setters only
            // reject explicit nulls.
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties: backendName, priority");
            }
            return new EventContextImpl(backendName, extras, priority);
        }
    }
}

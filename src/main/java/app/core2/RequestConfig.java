package app.core2;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Configuration of a request, built with {@link Builder}. */
public final class RequestConfig {
  /** Option key with a primitive int value type. */
  public static final Option.Key<Integer> primitiveIntKey =
          Option.Key.create(NativeBridge.getString(21217), int.class);
  /** Option key with a boxed Integer value type. */
  public static final Option.Key<Integer> boxedIntKey =
          Option.Key.create(NativeBridge.getString(21218), Integer.class);

  /**
   * Copied: build passes a copy of the builder's list, so filters added to that builder later do
   * not appear here.
   */
  public final List<EventListener> filters;
  public final Option options;
  public final int retryCount;
  public final List<DeferredSurface> interceptors;
  private final boolean enabled;
  private final Metadata extras;

  public RequestConfig(
          List<DeferredSurface> interceptors, Option options, int retryCount, List<EventListener> filters, boolean enabled, Metadata extras) {
    this.interceptors = interceptors;
    this.options = options;
    this.retryCount = retryCount;
    this.filters = Collections.unmodifiableList(filters);
    this.enabled = enabled;
    this.extras = extras;
  }

  /** Creates a new RequestConfig with default configuration. */
  public static RequestConfig createDefault() {
    return new RequestConfig.Builder().build();
  }

  public List<EventListener> getFilters() {
    return filters;
  }

  public Option getOptions() {
    return options;
  }

  public List<DeferredSurface> getInterceptors() {
    // Returns a fresh read-only view on each call.
    return Collections.unmodifiableList(interceptors);
  }

  public Metadata getExtras() {
    return extras;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /** Builds {@link RequestConfig} object. Allows to progressive build {@link RequestConfig}. */
  public static final class Builder {
    /**
     * A set: duplicate interceptors collapse and order is not kept.
     */
    private final Set<DeferredSurface> interceptors = new HashSet<>();
    private OptionsBundle options;
    /**
     * Stays -1 unless setRetryCount is called.
     */
    private int retryCount = -1;
    private List<EventListener> filters = new ArrayList<>();
    private boolean enabled;
    private IntCountMap extras;

    public Builder() {
      this.options = OptionsBundle.create();
      this.enabled = false;
      this.extras = IntCountMap.empty2();
    }

    /**
     * Starts from an existing config's values.
     */
    private Builder(RequestConfig RequestConfig) {
      interceptors.addAll(RequestConfig.interceptors);
      options = OptionsBundle.from(RequestConfig.options);
      retryCount = RequestConfig.retryCount;
      filters.addAll(RequestConfig.filters);
      enabled = RequestConfig.isEnabled();
      extras = IntCountMap.copyOf2(RequestConfig.getExtras());
    }

    /** Returns new builder with config values populated based on given {@code RequestConfig}. */
    public static Builder from(RequestConfig RequestConfig) {
      return new Builder(RequestConfig);
    }

    /** Adds collection of filters to current builder. */
    public void addFilters(Collection<EventListener> collection) {
      for (EventListener filter : collection) {
        addFilter(filter);
      }
    }

    /** Adds a filter to current builder. */
    public void addFilter(EventListener eventListener) {
      // Duplicates are detected with equals. addFilters stops at the first duplicate, keeping the
      // filters added before it.
      if (filters.contains(eventListener)) {
        throw new IllegalArgumentException(NativeBridge.getString(29764));
      }
      filters.add(eventListener);
    }

    public void mergeOptions(Option option) {
      for (Option.Key key : option.listOptions()) {
        // An existing ItemCollection gets the new items appended. A non-collection value then
        // throws ClassCastException.
        Object existing = options.retrieveOption(key, null);
        Object value = option.retrieveOption(key);

        if (existing instanceof ItemCollection) {
          ((ItemCollection) existing).addAll(((ItemCollection) value).getItems());
        } else {
          if (value instanceof ItemCollection) {
            // New collection values are cloned before insertion.
            value = ((ItemCollection) value).clone();
          }
          options.insertOption(key, option.getOptionPriority(key), value);
        }
      }
    }

    public void addInterceptor(DeferredSurface interceptor) {
      interceptors.add(interceptor);
    }

    public Set<DeferredSurface> getInterceptors() {
      return interceptors;
    }

    public int getRetryCount() {
      return retryCount;
    }

    public void setOptions(Option options) {
      this.options = OptionsBundle.from(options);
    }

    public void putExtras(Metadata extraMetadata) {
      // Does nothing unless both maps exist.
      if (extras.values != null && extraMetadata.values != null) {
        extras.values.putAll(extraMetadata.values);
      }
    }

    public <T> void putOption(Option.Key<T> key, T value) {
      this.options.insertOption(key, Option.Priority.OPTIONAL, value);
    }

    public void putExtra(String key, Integer value) {
      // Throws NullPointerException when extras has no map.
      extras.values.put(key, value);
    }

    public void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

    public RequestConfig build() {
      // Interceptors and filters are copied into new lists.
      return new RequestConfig(
              new ArrayList<>(interceptors), OptionsBundle.from(options), retryCount, new ArrayList<>(filters), enabled, Metadata.copyOf(extras));
    }
  }

  /** Configuration modifier interface. */
  public interface ConfigApplier {
    /** Applies new changes to the config. */
    void apply(ConfigProvider2<?> event, RequestConfig.Builder config);
  }
}

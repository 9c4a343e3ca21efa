package app.core2;

/** Builds preview configurations ({@link CameraConfigImpl}) from their defaults. */
public final class ConfigBuilder {
    private ConfigBuilder() {
    }

    /** The defaults every preview configuration starts from. */
    public static final class DefaultsProvider {
        /** Surface occupancy priority of a preview unless set otherwise. */
        private static final int DEFAULT_PRIORITY = 2;

        public static Option getDefaultConfig() {
            // Starts from empty options, so the defaults hold only the priority; every other
            // option stays absent.
            Builder builder = new Builder(OptionsBundle.create());
            builder.setPriority(DEFAULT_PRIORITY);
            return builder.build().getConfig();
        }
    }

    /** Sets the options of a preview configuration. */
    public static final class Builder {
        private final OptionsBundle options;

        /**
         * Private: builders come from fromConfig or DefaultsProvider.
         */
        private Builder(OptionsBundle options) {
            this.options = options;
        }

        /** Starts from a copy of the given options. */
        public static Builder fromConfig(Option config) {
            return new Builder(OptionsBundle.from(config));
        }

        public Builder setOptionsConfig(OptionsConfig optionsConfig) {
            // Each setter stores under its own key and returns this for chaining.
            options.insertOption(ConfigProvider2.optionsKey, optionsConfig);
            return this;
        }

        public Builder setErrorListener(OptionsConfig.Details details) {
            options.insertOption(ConfigProvider2.detailsKey, details);
            return this;
        }

        public Builder setTargetConfig(RequestConfig requestConfig) {
            options.insertOption(ConfigProvider2.settingsKey, requestConfig);
            return this;
        }

        public Builder setExceptionHandler(RequestConfig.ConfigApplier applier) {
            options.insertOption(ConfigProvider2.extraKey, applier);
            return this;
        }

        public Builder setPriority(int priority) {
            options.insertOption(ConfigProvider2.limitKey, priority);
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            // The rotation is stored under StreamConfigurationOptions.formatKey; code that reads
            // it must use that key.
            options.insertOption(StreamConfigurationOptions.formatKey, rotation);
            return this;
        }

        public CameraConfigImpl build() {
            // May be called more than once; each call makes a new CameraConfigImpl.
            return new CameraConfigImpl(OptionsBundle.from(options));
        }
    }
}

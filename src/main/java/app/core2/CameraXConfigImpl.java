/*
 * Gives a read-only configuration view over a single OptionsBundle. Each typed getter looks up one
 * static Option.Key and returns the caller's argument when the key has no entry. The inherited
 * query methods pass this object to ConfigHelper or StringOptionReader. Builder fills a fresh
 * bundle, stamps it with CameraRuntime as its class and a default unique string, and lets callers
 * add providers at OPTIONAL priority. build wraps the result of OptionsBundle.from in a new
 * instance. The nested provider interface runs InitManager.ensureInitialized when the interface
 * itself is initialized.
 */
package app.core2;

import android.os.Handler;

import app.core.InitManager;
import app.core.NativeBridge;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class CameraXConfigImpl implements StringRewriter<CameraRuntime> {

    /**
     * Every getter reads from this bundle, and getConfig returns the same object.
     */
    private final OptionsBundle configStore;

    public CameraXConfigImpl(OptionsBundle configStore) {
        this.configStore = configStore;
    }

    /**
     * Each key pairs an identifier string from NativeBridge with the class of value stored under
     * it, which types the getter that reads it.
     */
    public static final Option.Key<UseCaseFactory.Provider> useCaseFactoryOption =     Option.Key.create(NativeBridge.___78(24285),  UseCaseFactory.Provider.class);

    /**
     * The argument is only the fallback given to retrieveOption, so on a miss the caller gets back
     * exactly what it passed, null included.
     */
    public Executor getExecutor(Executor executor) {
        return (Executor) configStore.retrieveOption(executorOption, executor);
    }

    public CameraFactory.Provider getCameraFactoryProvider(CameraFactory.Provider cameraFactoryProvider) {
        return this.configStore.retrieveOption(cameraFactoryOption, cameraFactoryProvider);
    }

    public CameraDeviceManager.Provider getCameraDeviceProvider(CameraDeviceManager.Provider cameraDeviceProvider) {
        return this.configStore.retrieveOption(cameraDeviceOption, cameraDeviceProvider);
    }

    public static final Option.Key<CameraFactory.Provider> cameraFactoryOption =
            Option.Key.create(NativeBridge.___78(24283), CameraFactory.Provider.class);

    public static final Option.Key<CameraDeviceManager.Provider>  cameraDeviceOption =
            Option.Key.create(NativeBridge.___78(24284), CameraDeviceManager.Provider.class);

    public static final Option.Key<Executor> executorOption = Option.Key.create(NativeBridge.___78(24286),
                    Executor.class);

    public static final Option.Key<Handler> handlerOption =
            Option.Key.create(NativeBridge.___78(24287), Handler.class);

    public Handler getSchedulerHandler(Handler schedulerHandler) {
        return (Handler) this.configStore.retrieveOption(handlerOption, schedulerHandler);
    }

    public UseCaseFactory.Provider getUseCaseFactoryProvider(UseCaseFactory.Provider useCaseFactoryProvider) {
        return this.configStore.retrieveOption(useCaseFactoryOption, useCaseFactoryProvider);
    }

    /**
     * This overload has no fallback, so what happens on a missing key is decided by
     * ConfigHelper.retrieveOption, not here.
     */
    @Override
    public <ValueT> ValueT retrieveOption(Option.Key<ValueT> key) {
        return (ValueT) ConfigHelper.retrieveOption(this, key);
    }

    @Override
    public Option getConfig() {
        return configStore;
    }

    @Override
    public boolean containsOption(Option.Key<?> key) {
        return ConfigHelper.containsOption(this, key);
    }

    @Override
    public Set<Option.Key<?>> listOptions() {
        return ConfigHelper.listOptions(this);
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option.Key<ValueT> key, ValueT valueIfMissing) {
        return (ValueT) ConfigHelper.retrieveOption(this, key, valueIfMissing);
    }

    @Override
    public Option.Priority getOptionPriority(Option.Key<?> key) {
        return ConfigHelper.getOptionPriority(this, key);
    }

    @Override
    public Set<Option.Priority> getPriorities(Option.Key<?> key) {
        return ConfigHelper.getPriorities(this, key);
    }

    public void findOptions(String idSearchString, Option.Handler visitor) {
        ConfigHelper.listOptionsWith(this, idSearchString, visitor);
    }

    @Override
    public <ValueT> ValueT retrieveOptionWithPriority(Option.Key<ValueT> key, Option.Priority priority) {
        return (ValueT) ConfigHelper.retrieveOptionWithPriority(this, key, priority);
    }

    /**
     * The given string is passed to StringOptionReader as the value to use when the string option
     * is absent.
     */
    @Override
    public String rewriteString(String valueIfMissing) {
        return StringOptionReader.getStringOption(this, valueIfMissing);
    }

    /**
     * Options added through the setters accumulate in one mutable bundle until build wraps what
     * OptionsBundle.from returns for it.
     */
    public static final class Builder {
        private final OptionsBundle options;

        public Builder() {
            this.options = OptionsBundle.create();
            Class<?> cls2 = (Class) this.options.retrieveOption(
                            StringRewriter.classKey, null);

            // The bundle was just created, so this throws only if it already holds a class other
            // than CameraRuntime. The message joins two NativeBridge fragments with this builder
            // and the class it found.
            if (cls2 != null && !cls2.equals(CameraRuntime.class)) {
                throw new IllegalArgumentException(NativeBridge.___78(6250) + this + NativeBridge.___78(6251) + cls2);
            }
            // CameraRuntime is recorded as the target class at OPTIONAL priority, the same
            // priority the provider setters use.
            this.options.insertOption(StringRewriter.classKey, Option.Priority.OPTIONAL, CameraRuntime.class);

            // A default string is built only when none is present: CameraRuntime's canonical name,
            // a NativeBridge separator and a random UUID. Each builder therefore gets its own
            // value.
            if (this.options.retrieveOption(StringRewriter.stringKey, null) == null) {
                String str = CameraRuntime.class.getCanonicalName() + NativeBridge.___78(6252) + UUID.randomUUID();
                this.options.insertOption(StringRewriter.stringKey, Option.Priority.OPTIONAL, str);
            }
        }

        /**
         * Each setter writes its key at OPTIONAL priority and returns this, so calls can be
         * chained before build.
         */
        public Builder setCameraFactoryProvider(CameraFactory.Provider provider) {
            this.options.insertOption(CameraXConfigImpl.cameraFactoryOption, Option.Priority.OPTIONAL, provider);
            return this;
        }

        public Builder setCameraDeviceProvider(CameraDeviceManager.Provider provider) {
            this.options.insertOption(CameraXConfigImpl.cameraDeviceOption, Option.Priority.OPTIONAL, provider);
            return this;
        }

        public Builder setUseCaseFactoryProvider(UseCaseFactory.Provider provider) {
            this.options.insertOption(CameraXConfigImpl.useCaseFactoryOption, Option.Priority.OPTIONAL, provider);
            return this;
        }

        public CameraXConfigImpl build() {
            return new CameraXConfigImpl(OptionsBundle.from(this.options));
        }
    }

    /**
     * The constant initialized is computed by calling initialize, so InitManager.ensureInitialized
     * runs once, when this interface is initialized. initialize always returns true.
     */
    public interface CameraXConfigProvider {
        boolean initialized = initialize();

        static boolean initialize() {
            InitManager.ensureInitialized();
            return true;
        }

        CameraXConfigImpl getCameraXConfig();
    }



}

/*
 * Adapts a camera2 OutputConfiguration to OutputConfigurationBase. The Surface constructor wraps a
 * new OutputConfiguration in a private ConfigHolder that also carries a label and a closed flag.
 * The Object constructor passes its argument straight to the base class. The getters read the
 * inherited holder field and cast it back, and only getConfiguration checks the holder type first.
 */
package app.core2;

import android.hardware.camera2.params.OutputConfiguration;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.Surface;

import java.util.Objects;

public class SurfaceOutputConfiguration extends OutputConfigurationBase {
    public SurfaceOutputConfiguration(Surface surface) {
        super(new ConfigHolder(new OutputConfiguration(surface)));
    }

    public SurfaceOutputConfiguration(Object configuration) {
        super(configuration);
    }

    @Override
    public Surface getSurface() {
        // This goes through getConfiguration, so the holder type check is applied before the
        // Surface is read.
        return ((OutputConfiguration) getConfiguration()).getSurface();
    }

    @Override
    public String getLabel() {
        // Unlike getConfiguration, this casts without checking, so a holder that is not a
        // ConfigHolder throws ClassCastException.
        return ((ConfigHolder) this.holder).label;
    }

    @Override
    public Object getConfiguration() {
        MediaSessionCompat.checkState(this.holder instanceof ConfigHolder);
        return ((ConfigHolder) this.holder).configuration;
    }

    private static final class ConfigHolder {
        public final OutputConfiguration configuration;
        public String label;
        public boolean closed;

        public ConfigHolder(OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ConfigHolder)) {
                return false;
            } else {
                // Compares the configurations and also requires the other holder to be unclosed
                // with a null label. This holder's own label and closed flag are not checked.
                return Objects.equals(this.configuration, ((ConfigHolder) other).configuration)
                                && !((ConfigHolder) other).closed
                                && Objects.equals(null, ((ConfigHolder) other).label);
            }
        }

        @Override
        public int hashCode() {
            // Only the configuration's hash is used, and each XOR with 0 leaves the value
            // unchanged. The result is 961 * (h ^ 31), wrapping on overflow. Example: h = 0 gives
            // 31, then 961, then 29791.
            int hash = this.configuration.hashCode() ^ 31;
            hash = (hash << 5) - hash ^ 0;
            return (hash << 5) - hash ^ 0;
        }
    }
}

/*
 * Implements OutputConfigCompat.OutputConfig around an output Surface. The Surface constructor
 * captures that surface into a private SurfaceInfo together with its size, data space and format,
 * each read by reflection; the Object constructor stores whatever it is given. getSurface and
 * getPhysicalCameraId cast config to SurfaceInfo, and equality and hashing delegate to config.
 */
package app.core2;

import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Size;
import android.view.Surface;

import app.core.NativeBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SurfaceOutputConfig implements OutputConfigCompat.OutputConfig {
    public final Object config;

    private static final class SurfaceInfo {
        public final int dataSpace;
        public final int format;
        public String physicalId;
        public boolean shared;
        public final Size size;
        public final List<Surface> surfaces;

        /**
         * Each reflective lookup has its own catch, so a failure affects only that field: size
         * becomes null, dataSpace 0 and format -1.
         */
        public SurfaceInfo(Surface surface) {
            String className = NativeBridge.___78(9091);
            Size size;
            int intValue;
            int format;
            this.shared = false;
            MediaSessionCompat.checkNotNull(surface, NativeBridge.___78(9092));
            this.surfaces = Collections.singletonList(surface);
            try {
                Method declaredMethod = Class.forName(className).getDeclaredMethod(NativeBridge.___78(9093), Surface.class);
                declaredMethod.setAccessible(true);
                size = (Size) declaredMethod.invoke(null, surface);
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
                size = null;
            }
            this.size = size;
            try {
                Method declaredMethod2 = Class.forName(className).getDeclaredMethod(NativeBridge.___78(9094), Surface.class);
                // setAccessible is called here only below API 22, while the size lookup above
                // always calls it.
                if (Build.VERSION.SDK_INT < 22) {
                    declaredMethod2.setAccessible(true);
                }
                intValue = ((Integer) declaredMethod2.invoke(null, surface)).intValue();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused2) {
                intValue = 0;
            }
            this.dataSpace = intValue;
            try {
                // Invoked on the surface itself with no arguments, unlike the two lookups above,
                // which are static and take the surface as their argument.
                format = ((Integer) Surface.class.getDeclaredMethod(NativeBridge.___78(9095), new Class[0]).invoke(surface, new Object[0])).intValue();
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException unused3) {
                format = -1;
            }
            this.format = format;
        }

        public boolean equals(Object obj) {
            if (!(obj instanceof SurfaceInfo)) {
                return false;
            }
            SurfaceInfo surfaceInfo = (SurfaceInfo) obj;
            if (!(Objects.equals(this.size, surfaceInfo.size) && this.dataSpace == surfaceInfo.dataSpace && this.format == surfaceInfo.format && this.shared == surfaceInfo.shared && Objects.equals(null, surfaceInfo.physicalId))) {
                return false;
            }
            // Only the first min(n, m) surfaces are compared, by reference; with the
            // single-element lists the constructor builds, that is one comparison.
            int min = Math.min(this.surfaces.size(), surfaceInfo.surfaces.size());
            for (int i = 0; i < min; i++) {
                if (this.surfaces.get(i) != surfaceInfo.surfaces.get(i)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // Folds the fields in a fixed order, multiplying by 31 and XOR-ing in the next field;
            // physicalId does not contribute.
            int hash = this.surfaces.hashCode() ^ 31;
            hash = this.format ^ (hash * 31);
            hash = Objects.hashCode(this.size) ^ (hash * 31);
            hash = this.dataSpace ^ (hash * 31);
            hash = (this.shared ? 1 : 0) ^ (hash * 31);
            return (hash * 31) ^ 0;
        }
    }

    @Override
    public String getPhysicalCameraId() {
        // Works only when config is a SurfaceInfo, as the Surface constructor makes it; any other
        // config makes the cast throw ClassCastException.
        return ((SurfaceInfo) this.config).physicalId;
    }

    @Override
    public Object getSurfaceGroupId() {
        return null;
    }

    public SurfaceOutputConfig(Object obj) {
        this.config = obj;
    }

    public SurfaceOutputConfig(Surface surface) {
        this.config = new SurfaceInfo(surface);
    }

    @Override
    public Surface getSurface() {
        List<Surface> list = ((SurfaceInfo) this.config).surfaces;
        // An empty list gives null; the constructor's singleton list holds exactly one surface.
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SurfaceOutputConfig)) {
            return false;
        }
        // Two wrappers built from the same Surface compare equal, because their SurfaceInfo
        // objects match field by field and hold the same surface.
        return Objects.equals(this.config, ((SurfaceOutputConfig) obj).config);
    }

    public int hashCode() {
        // Throws NullPointerException for a null config, unlike equals, which accepts one.
        return this.config.hashCode();
    }
}

/*
 * Key for a surface output, pairing an int id with a Surface. Equality and hashing combine both
 * values. The constructor rejects a null surface, so equals and hashCode can call methods on it
 * directly.
 */
package app.core2;

import android.view.Surface;

import app.core.NativeBridge;

public final class SurfaceOutputKey extends SurfaceOutputs.OutputKey {
    private final int surfaceId;
    private final Surface surface;

    @Override
    public boolean equals(Object o) {
        if (((Object) this) == o) {
            return true;
        }
        if (!(o instanceof SurfaceOutputs.OutputKey)) {
            return false;
        }
        // The argument is cast to SurfaceOutputKey to read its fields, and the id is compared
        // before the surface.
        return this.surfaceId == ((SurfaceOutputKey) ((SurfaceOutputs.OutputKey) o)).surfaceId && this.surface.equals(((SurfaceOutputKey) ((SurfaceOutputs.OutputKey) o)).surface);
    }

    public SurfaceOutputKey(int surfaceId, Surface surface) {
        this.surfaceId = surfaceId;
        // A null surface throws NullPointerException, so a constructed key always holds a surface.
        if (surface != null) {
            this.surface = surface;
            return;
        }
        throw new NullPointerException(NativeBridge.___78(8591));
    }

    @Override
    public int getSurfaceId() {
        return this.surfaceId;
    }

    @Override
    public int hashCode() {
        // With id 0 the left part is 1000003 * 1000003, which wraps to -721379959 as an int before
        // the XOR with the surface hash.
        return ((this.surfaceId ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderFactory.start(NativeBridge.___78(8592)).append(this.surfaceId).append(NativeBridge.___78(8593)).append(this.surface).append(NativeBridge.___78(8594)).toString();
    }
}

/*
 * Builds a new Quadrilateral from an input one according to the current orientation. For each of
 * the four usable orientations, two corners are kept and the other two are replaced by points
 * derived from corner pairs scaled with maskVisibleRatio. An unknown orientation yields null.
 */
package app.core2;

import com.microblink.geometry.Quadrilateral;

import app.core.NativeBridge;

public class QuadrilateralAdjuster implements QuadrilateralTransform {

    /**
     * Factor passed to n() for each rebuilt corner; 0.45 unless the constructor supplies another
     * value.
     */
    public float maskVisibleRatio = 0.45f;
    public FrameListener orientation = null;

    public QuadrilateralAdjuster(float maskVisibleRatio, FrameListener orientation) {
        this.maskVisibleRatio = maskVisibleRatio;
        this.orientation = orientation;
    }

    public FrameListener getOrientation() {
        return this.orientation;
    }

    public void setOrientation(FrameListener value) {
        // null and ORIENTATION_UNKNOWN are ignored, so the last usable orientation stays;
        // setOrientation never stores either value.
        if (value != null && value != FrameListener.ORIENTATION_UNKNOWN) {
            this.orientation = value;
        }
    }

    @Override
    public Quadrilateral adjustQuadrilateral(Quadrilateral quad) {
        com.microblink.geometry.a f;
        // Portrait keeps e() and f(), landscape right keeps e() and b(), upside-down keeps f() and
        // c(), and landscape left keeps b() and c(); the other two corners are rebuilt. A null
        // orientation makes this switch throw NullPointerException.
        switch (orientation) {
            case ORIENTATION_PORTRAIT:
                f = quad.e().l(quad.b()).n(maskVisibleRatio);
                com.microblink.geometry.a g = quad.b().p(f);

                f = quad.f().l(quad.c()).n(maskVisibleRatio);
                com.microblink.geometry.a h = quad.c().p(f);

                return new Quadrilateral(quad.e(), quad.f(), g, h);
            case ORIENTATION_LANDSCAPE_RIGHT:
                f = quad.e().l(quad.f()).n(maskVisibleRatio);
                com.microblink.geometry.a e = quad.f().p(f);

                f = quad.b().l(quad.c()).n(maskVisibleRatio);
                com.microblink.geometry.a f2 = quad.c().p(f);

                return new Quadrilateral(quad.e(), e, quad.b(), f2);
            case ORIENTATION_PORTRAIT_UPSIDE:
                f = quad.f().l(quad.e()).n(maskVisibleRatio);
                e = quad.e().p(f);

                f = quad.c().l(quad.b()).n(maskVisibleRatio);
                f2 = quad.b().p(f);

                return new Quadrilateral(e, quad.f(), f2, quad.c());
            // An unknown orientation returns null after a NativeBridge message is passed to
            // com.microblink.util.e.b.
            case ORIENTATION_UNKNOWN:
                com.microblink.util.e.b(this, NativeBridge.___78(29995), new Object[0]);
                return null;
            case ORIENTATION_LANDSCAPE_LEFT:
                f = quad.b().l(quad.e()).n(maskVisibleRatio);
                e = quad.e().p(f);

                f = quad.c().l(quad.f()).n(maskVisibleRatio);
                f2 = quad.f().p(f);

                return new Quadrilateral(e, f2, quad.b(), quad.c());
        }
        return null;
    }
}

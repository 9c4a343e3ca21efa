package app.core2;

import com.microblink.geometry.Quadrilateral;

/** Adjusts a detected quadrilateral before it is drawn. */
public interface QuadrilateralTransform {
    Quadrilateral adjustQuadrilateral(Quadrilateral quadrilateral);
}

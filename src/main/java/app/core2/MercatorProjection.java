/*
 * Converts between latitude/longitude and spherical Mercator coordinates on a square of side
 * scale. Longitude -180..180 maps to x 0..scale, and northern latitudes get smaller y. For
 * example, the point (scale/2, scale/2) maps to latitude 0, longitude 0.
 */
package app.core2;

import com.google.android.gms.maps.model.LatLng;

public class MercatorProjection {
    public final double scale;

    public MercatorProjection(double d) {
        this.scale = d;
    }

    public LatLng toLatLng(DoublePair point) {
        return new LatLng(90.0d - Math.toDegrees(Math.atan(Math.exp(-(0.5d - (point.second / this.scale)) * 2.0d * 3.141592653589793d)) * 2.0d), ((point.first / this.scale) - 0.5d) * 360.0d);
    }

    public LegacyPoint2D toPoint(LatLng latLng) {
        double x = (latLng.longitude / 360.0d) + 0.5d;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new LegacyPoint2D(x * this.scale, scale * (0.5d + ((Math.log((sin + 1.0d) / (1.0d - sin)) * 0.5d) / -6.283185307179586d)));
    }
}

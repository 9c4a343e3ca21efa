/*
 * Pairs a latitude and a longitude that are fixed at construction, with value-based equals and
 * hashCode and a labelled text form.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class GeoPoint {

    private double latitude;
    private double longitude;

    public GeoPoint(double latitude,double longitude){
        this.latitude = latitude;
        this.longitude=longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to a plain
        // GeoPoint.
        if (GeoPoint.class != obj.getClass()) {
            return false;
        }
        GeoPoint other = (GeoPoint) obj;
        // Objects.equals boxes the doubles, so Double.equals applies: NaN equals NaN, while 0.0
        // and -0.0 differ. hashCode uses the same boxed hashes, so the two stay consistent.
        if (!Objects.equals(this.longitude, other.longitude)) {
            return false;
        }
        if (!Objects.equals(this.latitude, other.latitude)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 217 is 7 × 31, so the result is 31 × (7 × 31 + hash(longitude)) + hash(latitude).
        return (((217 + Objects.hashCode(this.longitude)) * 31) + Objects.hashCode(this.latitude));
    }

    public String toString() {

        StringBuilder latBuilder= new StringBuilder(NativeBridge.___78(29277));
        latBuilder.append(this.latitude);
        latBuilder.append(NativeBridge.___78(29278));
        latBuilder.append(this.longitude);
        latBuilder.append('}');
        return latBuilder.toString();
    }
}

package shared;

/** A position given by latitude and longitude. */
public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        // Uses Double.toString, so 59.3 and 0.0001 give "59.3,1.0E-4".
        return latitude + "," + longitude;
    }
}

package app.core2;

/** A latitude and longitude. */
public class Geolocation {
    private double latitude;
    private double longitude;

    /**
     * The no-argument constructor leaves both coordinates at 0.0 until the setters fill them.
     */
    public Geolocation() {
    }

    public Geolocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}

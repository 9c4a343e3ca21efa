package app.core2;

/** ServiceHost. */
public class ServiceHost {
    public ServiceHost() {
    }
}

package app.core2;

/** ServiceImpl. */
public class ServiceImpl {
    public ServiceImpl() {
    }
}

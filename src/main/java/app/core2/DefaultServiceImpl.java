package app.core2;

/** DefaultServiceImpl. */
public class DefaultServiceImpl {
    public DefaultServiceImpl() {
    }
}

package app.core2;

/** The null checks of {@link Checks} under the name that some classes of this package call. */
public class NullChecks extends Checks {

    /**
     * Protected, so only subclasses create instances; every check comes from Checks.
     */
    protected NullChecks() {
    }
}

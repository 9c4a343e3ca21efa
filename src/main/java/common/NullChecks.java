package common;

import app.core2.Checks;

/** The null checks of {@link Checks} under the name that some screens import. */
public class NullChecks extends Checks {

    /**
     * Protected: only subclasses create one. The checks are used through the class.
     */
    protected NullChecks() {
    }
}

package app.core2;

import java.security.PrivilegedAction;

/** Reads one system property inside a privileged block. */
public class SystemPropertyAction implements PrivilegedAction<Object> {
    private final String name;

    public SystemPropertyAction(String name) {
        this.name = name;
    }

    @Override
    public Object run() {
        // Returns null when the property is not set.
        return System.getProperty(name);
    }
}

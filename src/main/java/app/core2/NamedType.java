/*
 * Exception type that passes the instance name straight to IoFailure.
 */
package app.core2;

public final class NamedType extends IoFailure {
    public NamedType(String instanceName) {
        super(instanceName);
    }
}

/*
 * Declares a lookup contract: isRegistered tells whether a class is known, and getRegistry returns
 * that class's ScanResult.
 */
package app.core2;

public interface ClassRegistry {
    boolean isRegistered(Class<?> clazz);

    ScanResult getRegistry(Class<?> clazz);
}

package app.core2;

/**
 * Resolves a {@code DeviceInfoSource} for a provided class.
 */
public interface ClassResolver {
    /**
     * @param clazz class to resolve for
     * @return {@code true}, if this resolver supports the class
     */
    boolean supports(Class<?> clazz);

    /**
     * Provide the {@code DeviceInfoSource} for the provided class.
     *
     * @param clazz class for which to resolve
     * @return the resolved source
     */
    DeviceInfoSource resolve(Class<?> clazz);
}

/*
 * Declares a single operation that turns a request object into a result.
 */
package app.core2;

public interface PlatformService {

  Object apply(Object request);
}

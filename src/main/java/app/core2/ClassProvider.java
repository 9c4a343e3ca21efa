/*
 * Interface whose single method, getType, returns a Class object.
 */
package app.core2;

public interface ClassProvider {

  Class<?> getType();
}

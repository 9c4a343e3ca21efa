/*
 * Exposes one shared instance, though the public default constructor allows more.
 */
package app.core2;

public class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

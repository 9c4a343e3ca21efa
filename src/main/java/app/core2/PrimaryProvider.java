/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.core2;

public interface PrimaryProvider {
}

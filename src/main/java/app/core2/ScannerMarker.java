/*
 * Empty interface; implementers take on no methods from it.
 */
package app.core2;

public interface ScannerMarker {
}

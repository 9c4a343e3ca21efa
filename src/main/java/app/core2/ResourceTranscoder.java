/*
 * A generic interface over types F and T that declares no methods.
 */
package app.core2;

public interface ResourceTranscoder<F,T> {
}

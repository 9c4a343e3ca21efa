/*
 * Defines a JsonElement sentinel whose instances are all equal and share one hash code, with
 * INSTANCE as the shared one.
 */
package app.core2;

// Immutable.
public final class DefaultSentinel extends JsonElement {
	public static final DefaultSentinel INSTANCE = new DefaultSentinel();

	@Deprecated
	public DefaultSentinel() {}

	@Override public boolean equals(Object that) {
		return this == that || that instanceof DefaultSentinel;
	}

	@Override public int hashCode() {
		return DefaultSentinel.class.hashCode();
	}
}

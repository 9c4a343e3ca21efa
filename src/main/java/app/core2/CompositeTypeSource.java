/*
 * Joins several ClassRegistry instances into one that asks them in array order. The first registry
 * that reports a type as registered answers for it, and a type none of them knows makes
 * getRegistry throw UnsupportedOperationException.
 */
package app.core2;

import static app.core.NativeBridge.getString;

public final class CompositeTypeSource implements ClassRegistry {
	private ClassRegistry[] matchers;

	public CompositeTypeSource(
			ClassRegistry... matchers) {
		// The varargs array is stored as passed, not copied, so later changes to it by the caller
		// change the lookup order.
		this.matchers = matchers;
	}

	@Override
	public final boolean isRegistered(Class<?> type) {
		ClassRegistry[] registries = this.matchers;
		for (ClassRegistry registry : registries) {
			if (registry.isRegistered(type)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final ScanResult getRegistry(Class<?> type) {
		for (ClassRegistry registry : this.matchers) {
			if (registry.isRegistered(type)) {
				return registry.getRegistry(type);
			}
		}
		String prefix = getString(19129);
		String name = type.getName();
		String message = name.length() != 0 ? prefix.concat(name) : new String(prefix);
		throw new UnsupportedOperationException(message);
	}
}

/*
 * Carries any value through the IObjectWrapper binder interface. unwrap returns the stored value
 * directly when given a local ObjectWrapper; otherwise it reads the binder object's single
 * non-synthetic declared field by reflection.
 */
package app.core2;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;

import app.core.NativeBridge;

import java.lang.reflect.Field;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
	private final T wrappedValue;

	private ObjectWrapper(T value) {
		wrappedValue = value;
	}

	public static <T> IObjectWrapper wrap(T value) {
		return new ObjectWrapper<>(value);
	}

	public static <T> T unwrap(IObjectWrapper wrapper) {
		if (wrapper instanceof ObjectWrapper) {
			return ((ObjectWrapper<T>) wrapper).wrappedValue;
		}
		// Counts non-synthetic declared fields and keeps the last one seen; exactly one must
		// exist. The error message reports fields.length, which also counts synthetic fields.
		IBinder binder = wrapper.asBinder();
		Field[] fields = binder.getClass().getDeclaredFields();
		Field f = null;
		int j = 0;
		for (Field field : fields) {
			if (!field.isSynthetic()) {
				j++;
				f = field;
			}
		}
		if (j != 1) {
			throw new IllegalArgumentException(
							StringBuilderFactory.concatInt(64, NativeBridge.getString(7301), fields.length));
		}
		// The field is read only when isAccessible reports false; an already accessible field
		// falls through to the final throw.
		if (!f.isAccessible()) {
			f.setAccessible(true);
			try {
				return (T) f.get(binder);
			} catch (NullPointerException e) {
				throw new IllegalArgumentException(NativeBridge.getString(7299), e);
			} catch (IllegalAccessException e2) {
				throw new IllegalArgumentException(NativeBridge.getString(7298), e2);
			}
		}
		throw new IllegalArgumentException(NativeBridge.getString(7300));
	}
}

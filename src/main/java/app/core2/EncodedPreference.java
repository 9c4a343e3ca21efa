/*
 * Keeps a preference as a Base64 string and decodes it into a ProtoMessage3. The last decoded
 * string and its message are cached under lock, so repeated reads of an unchanged string skip
 * parsing. Read or decode failures yield null instead of an exception.
 */
package app.core2;

import android.content.SharedPreferences;
import android.util.Base64;

import app.core.NativeBridge;

import java.io.IOException;

public final class EncodedPreference extends Preference {
	private String storedKey;
	private Object cachedValue; // May be null

	private final TypedMarker codec;

	/**
	 * Synchronize on {@link #lock} when accessing {@link #storedKey} or {@link #cachedValue}.
	 */
	private final Object lock;

	public EncodedPreference(
			PreferenceStore store,
			String key,
			Object defaultValue,
			TypedMarker codec) {
		super(store, key, defaultValue, null);
		this.lock = new Object();
		this.codec = codec;
	}

	/**
	 * A ClassCastException from getString, raised when the stored value is not a string, is caught
	 * and null is returned.
	 */
	@Override public final Object readFrom(SharedPreferences from) {
		try {
			String encoded = from.getString(key, NativeBridge.getString(12679));
			// throws CCE!
			return decodeValue(encoded);
		} catch (ClassCastException cce) {
			// Carry on regardless...
			String message = NativeBridge.getString(12680);
			String name = String.valueOf(key);
			if (name.length() != 0) {
				message.concat(name);
			} else {
				new String(message);
			}
			return null;
		}
	}

	@Override public final Object decodeValue(String from) {
		try {
			synchronized (lock) {
				// Cache hit when the string equals the last one decoded, so reading the same
				// string twice parses it only once.
				if (!from.equals(storedKey)) {
					byte[] decodedRaw = Base64.decode(from, Base64.NO_WRAP | Base64.NO_PADDING);
					// The codec has to be a MessageDecoder; the message itself is parsed statically.
					if ((MessageDecoder) codec == null) {
						throw new NullPointerException();
					}
					ProtoMessage3 messageIn = ProtoMessage3.parseFrom(decodedRaw);
					storedKey = from;
					cachedValue = messageIn;
				}
				return cachedValue;
			}
		} catch (IOException | IllegalArgumentException iae) {
			String.valueOf(key).length();
			String.valueOf(from).length();
			return null;
		}
	}
}

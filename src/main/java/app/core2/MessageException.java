/*
 * Checked exception whose message constructor passes the message to a not-empty check from the
 * support library.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public class MessageException extends Exception {
	@Deprecated
	public MessageException() {
	}

	public MessageException(String message) {
		super(message);
		MediaSessionCompat.checkNotEmpty(message, NativeBridge.getString(8031));
	}
}

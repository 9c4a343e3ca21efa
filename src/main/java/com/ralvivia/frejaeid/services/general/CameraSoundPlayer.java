/*
 * Plays the bundled camera_sound resource once per call, using a fresh MediaPlayer created from
 * the held Context each time. Each player releases itself when playback completes. The tag is the
 * class's simple name, computed once in the constructor.
 */
package com.ralvivia.frejaeid.services.general;

import android.content.Context;
import android.media.MediaPlayer;

import com.ralvivia.mobile.frejaeid.R;

import app.core.NativeBridge;

import app.core2.Checks;

public final class CameraSoundPlayer {
	private final Context context;

	private final String tag;

	public static final String getTag(CameraSoundPlayer player) {
		return player.tag;
	}

	public CameraSoundPlayer(Context context) {
		Checks.checkNotNullParameter(context, NativeBridge.lookup(31539));
		this.context = context;
		Class<CameraSoundPlayer> cameraSoundPlayerClass = CameraSoundPlayer.class;
		String str = cameraSoundPlayerClass.getSimpleName();
		Checks.checkNotNullExpressionValue(str, NativeBridge.lookup(31540));
		this.tag = str;
	}

	public final void playSound() {
		// MediaPlayer.create returns null when the resource cannot be prepared; startPlayback then
		// does nothing.
		startPlayback(MediaPlayer.create(this.context, R.raw.camera_sound));
	}

	public final void startPlayback(MediaPlayer player) {
		if (player != null) {
			// Releasing on completion ties each player's lifetime to a single playthrough, so
			// players do not pile up across repeated calls.
			player.setOnCompletionListener((mp) -> {
				player.release();
			});
		}
		if (player != null) {
			// Returning false tells MediaPlayer the error was not handled, so it goes on to call
			// the completion listener, which releases the player.
			player.setOnErrorListener((mp, what, extra) -> {
				getTag(this);
				return false;
			});
		}
		if (player != null) {
			player.start();
		}
	}
}

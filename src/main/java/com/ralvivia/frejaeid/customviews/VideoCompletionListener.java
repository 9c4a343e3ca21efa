/*
 * Passes each playback completion of the MediaPlayer to FeidVideoView.onPlaybackCompleted for its
 * view, after checking the player argument is not null.
 */
package com.ralvivia.frejaeid.customviews;

import android.media.MediaPlayer;

import app.core.___9;

import app.core2.Checks;

public final class VideoCompletionListener implements
        MediaPlayer.OnCompletionListener {
    public final FeidVideoView videoView;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        FeidVideoView feidVideoView = this.videoView;
        Checks.checkValueNotNull(mediaPlayer, ___9.___78(30524));
        FeidVideoView.onPlaybackCompleted(feidVideoView, mediaPlayer);
    }

    public VideoCompletionListener(FeidVideoView videoView) {
        this.videoView = videoView;
    }
}

/*
 * Reports playback errors to FeidVideoView.onPlaybackError with the error code, ignoring the extra
 * code.
 */
package com.ralvivia.frejaeid.customviews;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final FeidVideoView videoView;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        FeidVideoView.onPlaybackError(videoView, what);
        // True marks the error handled, so MediaPlayer does not also call the completion listener.
        return true;
    }

    public VideoErrorListener(FeidVideoView videoView) {
        this.videoView = videoView;
    }
}

/*
 * Wraps a MediaPlayer start as a no-argument action for a FeidVideoView. If start throws any
 * exception, FeidVideoView.onPlaybackError is called instead of letting the exception escape, and
 * in both cases Unit is returned.
 */
package com.ralvivia.frejaeid.customviews;

import android.media.MediaPlayer;

import app.core2.Function0;
import app.core2.RankedItem;
import kotlin.Unit;

public final class PlayVideoAction extends RankedItem implements Function0<Unit> {
    public final FeidVideoView videoView;
    public final MediaPlayer player;

    @Override
    public Object invoke() {
        try {
            this.player.start();
        } catch (Exception unused) {
            FeidVideoView.onPlaybackError(this.videoView);
        }
        return Unit.INSTANCE;
    }

    public PlayVideoAction(FeidVideoView videoView, MediaPlayer mediaPlayer) {
        super(0);
        this.videoView = videoView;
        this.player = mediaPlayer;
    }
}

/*
 * Reacts to MediaPlayer info events for a FeidVideoView: rendering start marks playback started
 * and clears the video background, buffering start shows a buffering indicator, and buffering end
 * or rendering start hides it.
 */
package com.ralvivia.frejaeid.customviews;

import android.media.MediaPlayer;
import android.widget.VideoView;

import app.core.___9;

import app.core2.Checks;
import app.core2.ViewIds;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoView videoView;
    public final FeidVideoView host;

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        FeidVideoView.getLogTag(host);
        switch (what) {
            case 1:
            case 2:
            case 3:
            case 700:
            case 701:
            case 702:
            case 800:
            case 801:
            case 802:
            case 804:
            case 805:
            case 901:
            case 902:
                break;
            default:
                // Built for unlisted codes but not used
                String message = ___9.___78(30504) + what + ">";
                break;
        }
        // Rendering start (3) turns looping off and sets the background to 0, fully transparent,
        // then falls through to hideBuffering.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            FeidVideoView.setPlaybackStarted(host, true);
            FeidVideoView.getLogTag(host);
            Checks.checkValueNotNull(mediaPlayer, ___9.___78(30505));
            mediaPlayer.setLooping(false);
            ((VideoView) videoView.findViewById(ViewIds.videoView)).setBackgroundColor(0);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            FeidVideoView.showBuffering(host);
            return false;
        } else if (what != MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            return false;
        }
        FeidVideoView.hideBuffering(host);
        // Every path returns false, reporting the event as not handled.
        return false;
    }

    public VideoInfoListener(VideoView videoView, FeidVideoView host) {
        this.videoView = videoView;
        this.host = host;
    }
}

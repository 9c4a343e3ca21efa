package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import app.core2.ViewIds;

/** An instruction video: a video view with a buffering indicator, played from a URL or a raw resource name. */
public class FeidVideoView extends FrameLayout {
    private static final String TAG = FeidVideoView.class.getSimpleName();

    private final VideoView videoView;
    private final ProgressBar bufferingView;
    private boolean playbackStarted;
    /**
     * -1 means no pause point is recorded. resume seeks only to values of 0 or more, and isStarted
     * counts such a value as started.
     */
    private int pausedPosition = -1;
    private MediaPlayer.OnErrorListener errorListener;

    public FeidVideoView(Context context) {
        this(context, null);
    }

    public FeidVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setId(ViewIds.videoView);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        bufferingView = new ProgressBar(context);
        bufferingView.setVisibility(View.GONE);
        addView(bufferingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        videoView.setOnInfoListener(new VideoInfoListener(videoView, this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnPreparedListener(player -> new PlayVideoAction(this, player).invoke());
    }

    public static String getLogTag(FeidVideoView view) {
        return TAG;
    }

    public static void setPlaybackStarted(FeidVideoView view, boolean started) {
        view.playbackStarted = started;
    }

    public static void showBuffering(FeidVideoView view) {
        view.bufferingView.setVisibility(View.VISIBLE);
    }

    public static void hideBuffering(FeidVideoView view) {
        view.bufferingView.setVisibility(View.GONE);
    }

    /** Playback ended: the video rests on its last frame and can be played again. */
    public static void onPlaybackCompleted(FeidVideoView view, MediaPlayer player) {
        // Both flags are cleared, so isStarted reports false once the video has ended.
        view.playbackStarted = false;
        // Clearing the pause point keeps a later resume from seeking back into the finished video.
        view.pausedPosition = -1;
        hideBuffering(view);
    }

    public static void onPlaybackError(FeidVideoView view) {
        onPlaybackError(view, MediaPlayer.MEDIA_ERROR_UNKNOWN);
    }

    public static void onPlaybackError(FeidVideoView view, int what) {
        hideBuffering(view);
        view.playbackStarted = false;
        if (view.errorListener != null) {
            // No MediaPlayer is passed and extra is always 0, so the listener can rely only on
            // what. The one-argument overload passes MEDIA_ERROR_UNKNOWN.
            view.errorListener.onError(null, what, 0);
        }
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public boolean isStarted() {
        // A paused video counts as started even after playbackStarted is false, until stop or
        // completion clears the pause point.
        return playbackStarted || pausedPosition >= 0;
    }

    /** Plays the video at a URL. */
    public void playVideo(String url) {
        // Only URL playback shows the buffering indicator; raw resources start without it.
        showBuffering(this);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** Plays a video from the app's raw resources by name, or a URL. */
    public void play(String video) {
        if (video.contains("://")) {
            playVideo(video);
            return;
        }
        // getIdentifier returns 0 for a name that has no raw resource, so the URI then ends in
        // "/0".
        int id = getResources().getIdentifier(video, "raw", getContext().getPackageName());
        videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + id));
        videoView.start();
    }

    public void pauseVideo() {
        // A pause while nothing is playing, such as during buffering, records nothing and keeps
        // the old pause point.
        if (videoView.isPlaying()) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void pause() {
        pauseVideo();
    }

    public void resume() {
        // The pause point stays set after resuming. Only the next pause replaces it, and only stop
        // or completion clears it.
        if (pausedPosition >= 0) {
            videoView.seekTo(pausedPosition);
        }
        videoView.start();
    }

    public void stop() {
        // After stopPlayback, play or playVideo must set the video again before it can start.
        videoView.stopPlayback();
        playbackStarted = false;
        pausedPosition = -1;
    }
}

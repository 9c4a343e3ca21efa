/*
 * Gives feedback by playing a short bundled beep on the music stream and, when enabled, vibrating
 * for 200 ms. The beep starts on and vibration starts off. Each beep uses a fresh MediaPlayer that
 * releases itself.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import app.core.NativeBridge;

import java.io.IOException;

public final class BeepVibrator {
    private boolean beepEnabled = true;
    private boolean vibrateEnabled = false;
    private final Context appContext;
    public BeepVibrator(Activity activity) {
        // The volume keys in this activity then adjust the music stream, which is the stream the
        // beep plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Only the application context is kept, so this object does not hold on to the activity.
        this.appContext = activity.getApplicationContext();
    }
    public MediaPlayer playBeep() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Both listeners stop and release the player once playback ends or fails, so the caller
        // never has to release the returned player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.stop();
                mp.release();
                return true;
            }
        });
        try {
            AssetFileDescriptor file = this.appContext.getResources().openRawResourceFd(RawResources.zxing_beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The resource descriptor is closed whether setDataSource succeeds or throws.
                file.close();
            }
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();
            mediaPlayer.start();
            return mediaPlayer;
        } catch (IOException e) {
            mediaPlayer.release();
            return null;
        }
    }
    @SuppressLint("MissingPermission")
    public synchronized void playBeepAndVibrate() {
        if (this.beepEnabled) {
            playBeep();
        }
        if (this.vibrateEnabled) {
            Vibrator vibrator = (Vibrator) this.appContext.getSystemService(NativeBridge.getString(15107));
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }
    public void setBeepEnabled(boolean enabled) {
        this.beepEnabled = enabled;
    }
}

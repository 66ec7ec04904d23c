/*
 * Starts a looping notification sound and a long vibration together, and stops both, using one
 * context. Sound plays only when playBeep is set and initBeepSound has prepared the player.
 * Vibration is switched on or off by the preferences_vibrate setting each time playback starts.
 * mIsRunning records whether either output was started, until stopPlay clears it.
 */
package com.fendetra.gobus.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.fendetra.gobus.R;

/**
 * 为实现震动和音乐播放相关功能的工具类
 */
public class SoundAndVibrateUtil {

    /**
     * Needed for the raw sound resource and the vibrator service.
     */
    private Context mContext;

    /**
     * 是否播放声音
     */
    private boolean playBeep = false;

    /**
     * 是否震动
     */
    private boolean vibrate = true;

    /**
     * 震动时长，单位：毫秒
     */
    private static final long VIBRATE_DURATION = 30000L;
    /**
     * Half volume on both channels, applied in initBeepSound.
     */
    private static final float BEEP_VOLUME = 0.50f;
    private MediaPlayer mediaPlayer;
    private Vibrator mVibrator;

    public SoundAndVibrateUtil(Context context) {
        mContext = context;
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mPlayer) {
            mPlayer.seekTo(0);
        }
    };

    /**
     * Set by playBeepSoundAndVibrate when either output starts and cleared by stopPlay; it is
     * public so callers can read it.
     */
    public boolean mIsRunning = false;

    /**
     * 延迟初始化声音播放器
     */
    public void initBeepSound() {
        // Creates the player only once; later calls do nothing while it exists.
        if (playBeep && mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            // With looping on, the sound repeats until stopPlay.
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = mContext.getResources().openRawResourceFd(R.raw.notify);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has been given its offset and
                // length.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (Exception e) {
                // Any failure leaves mediaPlayer null, so playback skips the sound and a later
                // initBeepSound tries again.
                mediaPlayer = null;
            }
        }
    }

    public void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
            mIsRunning = true;
        }
        // Read on every call, so a changed preference takes effect from the next play.
        vibrate = PreferenceUtil.getBool("preferences_vibrate", true);
        if (vibrate) {
            mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (mVibrator.hasVibrator()) {
                // Vibrates for VIBRATE_DURATION, 30000 ms or 30 seconds, unless stopPlay cancels
                // it first.
                mVibrator.vibrate(VIBRATE_DURATION);
            }
            // Set even when the device has no vibrator, as long as the preference is on.
            mIsRunning = true;
        }
    }

    /**
     * 停止震动和播放声音
     */
    public void stopPlay() {
        mIsRunning = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // mVibrator is set only once a vibration has been attempted, so the null check covers
        // stopPlay before any play.
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.cancel();
        }
    }

}

/*
 * Wraps one reusable MediaPlayer whose prepared flag gates every call. setPath prepares
 * synchronously on the calling thread, and until that succeeds the getters return 0 or false and
 * start does nothing. onDestroy releases the player, so the next setPath builds a new one.
 */
package com.brirolin.baselib.qiniu;

import android.media.MediaPlayer;

import com.brirolin.baselib.utils.LogUtils;

/**
 * 音频播放：包一层 MediaPlayer，setPath 后同步准备好，再按位置播放
 */
public class MediaPlayerUtils {
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    public void setPath(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns a used player to the idle state so a new data source can be set.
            mediaPlayer.reset();
        }
        // Cleared first so that a failed load does not leave the previous file marked as ready.
        prepared = false;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            prepared = true;
        } catch (Exception e) {
            LogUtils.e("MediaPlayerUtils", "setPath: " + e.getMessage());
        }
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void start(int position) {
        start(position, false);
    }

    /**
     * 从 position（毫秒）开始播放
     */
    public void start(int position, boolean loop) {
        if (!prepared) return;
        mediaPlayer.setLooping(loop);
        mediaPlayer.seekTo(position);
        mediaPlayer.start();
    }

    public void setVolume(float volume) {
        if (mediaPlayer != null) mediaPlayer.setVolume(volume, volume);
    }

    public void onPause() {
        if (isPlaying()) mediaPlayer.pause();
    }

    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}

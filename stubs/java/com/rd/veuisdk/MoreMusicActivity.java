// Stand-in for the video-editing SDK's music chooser: a local audio file through the media picker.
package com.rd.veuisdk;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.rd.veuisdk.model.AudioMusicInfo;
import com.rd.veuisdk.model.CloudAuthorizationInfo;

public class MoreMusicActivity {
    public static final int REQUEST_CODE = 1000;
    public static final String EXTRA_MUSIC = "musicinfo.....";

    /**
     * Picks a music file; the result (request requestCode) carries an AudioMusicInfo under
     * "musicinfo.....", clipped to durationMs.
     */
    public static void onLocalMusic(Activity activity, int requestCode, int durationMs) {
        SelectMediaActivity2.start(activity, new Intent(activity, SelectMediaActivity2.class)
                .putExtra(SelectMediaActivity2.EXTRA_MIME, "audio/*")
                .putExtra(SelectMediaActivity2.EXTRA_MUSIC_MAX, durationMs), requestCode);
    }

    /**
     * The cloud catalogue needs the SDK's music service, which this build has not got; the music
     * is picked from local files instead, under the same request code 1000.
     */
    public static void onYunMusic(Activity activity, boolean fromEditor, String url, CloudAuthorizationInfo info, int durationMs) {
        onLocalMusic(activity, REQUEST_CODE, durationMs);
    }

    static Intent result(String path, String name, int maxMs) {
        int duration = 0;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = d == null ? 0 : Integer.parseInt(d.trim());
        } catch (RuntimeException ignored) {
            // unknown length
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        int end = duration > 0 ? (maxMs > 0 ? Math.min(duration, maxMs) : duration) : maxMs;
        return new Intent().putExtra(EXTRA_MUSIC, new AudioMusicInfo(path, name, duration, 0, end));
    }
}

// Stand-in for the video-editing SDK's engine media factory.
package com.rd.xpk.editor;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.M;

public class EnhanceVideoEditor {
    /**
     * An audio track of the file when audioOnly and the file has sound; otherwise null.
     */
    public static M createMediaObject(Context context, String path, boolean audioOnly) {
        if (!audioOnly) {
            return null;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            return "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)) ? new AudioObject(path) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}

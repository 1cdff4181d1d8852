// Stand-in for the video-editing SDK's bitmap maker for template images (picture or video frame at the asset size).
package com.rd.vecore.utils.aefragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.rd.drawable.ImageAssetInfo;
import com.rd.vecore.graphics.BitmapEx;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;

public class LayerFactory {
    public static BitmapEx createBitmap(MediaObject media, ImageAssetInfo info) {
        if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            return createBitmap(media.getMediaPath(), info);
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(media.getMediaPath());
            return fit(r.getFrameAtTime((long) (media.getTrimStart() * 1000000)), info);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static BitmapEx createBitmap(String path, ImageAssetInfo info) {
        return fit(BitmapFactory.decodeFile(path), info);
    }

    private static BitmapEx fit(Bitmap b, ImageAssetInfo info) {
        if (b == null) {
            return null;
        }
        if (info.getWidth() > 0 && info.getHeight() > 0) {
            b = Bitmap.createScaledBitmap(b, info.getWidth(), info.getHeight(), true);
        }
        return new BitmapEx(b);
    }
}

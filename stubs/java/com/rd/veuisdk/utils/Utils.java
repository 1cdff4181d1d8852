// Stand-in for the video-editing SDK's Utils (unit conversion, ids, thumbnails, toasts).
package com.rd.veuisdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.widget.Toast;

import com.rd.vecore.VirtualVideo;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class Utils {
    private static final AtomicInteger sWordId = new AtomicInteger(1);

    public static float ms2s(long ms) {
        return ms / 1000f;
    }

    public static int s2ms(float s) {
        return Math.round(s * 1000);
    }

    /**
     * A process-unique positive id; it is also used as the overlay view's id.
     */
    public static int getWordId() {
        return sWordId.getAndIncrement();
    }

    /**
     * A copy of the image (or the first frame of the video) whose long side is maxSide px.
     */
    public static String fixThumb(Context context, MediaObject media, int maxSide) {
        Bitmap src = null;
        if (media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = Math.max(1, Math.max(media.getWidth(), media.getHeight()) / Math.max(1, maxSide));
            src = BitmapFactory.decodeFile(media.getMediaPath(), o);
        } else {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(media.getMediaPath());
                src = r.getFrameAtTime(0);
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (src == null) {
            return media.getMediaPath();
        }
        float f = maxSide / (float) Math.max(src.getWidth(), src.getHeight());
        if (f < 1) {
            src = Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * f)), Math.max(1, (int) (src.getHeight() * f)), true);
        }
        String path = PathUtils.getTempFileNameForSdcard("thumb", "png");
        return save(src, path, Bitmap.CompressFormat.PNG) ? path : media.getMediaPath();
    }

    /**
     * A w x h JPEG of the frame at atSeconds. When the frame cannot be decoded, a plain frame
     * with the time written on it is saved instead, so a still always exists.
     */
    public static String fixThumb(Context context, VirtualVideo video, int w, int h, float atSeconds) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.DKGRAY);
        Bitmap frame = video.getFrameAt(atSeconds, w, h);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (frame != null) {
            float f = Math.min(w / (float) frame.getWidth(), h / (float) frame.getHeight());
            float dw = frame.getWidth() * f, dh = frame.getHeight() * f;
            canvas.drawBitmap(frame, null, new android.graphics.RectF((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2), paint);
        } else {
            paint.setColor(Color.WHITE);
            paint.setTextSize(h / 12f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(DateTimeUtils.stringForMillisecondTime(s2ms(atSeconds)), w / 2f, h / 2f, paint);
        }
        String path = PathUtils.getTempFileNameForSdcard("still", "jpg");
        save(out, path, Bitmap.CompressFormat.JPEG);
        return path;
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void autoToastNomal(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void autoToastNomal(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}

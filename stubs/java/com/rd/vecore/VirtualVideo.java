// Stand-in for the video-editing SDK's VirtualVideo (the clip sequence a preview or snapshot reads from).
package com.rd.vecore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.rd.vecore.exception.InvalidStateException;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.vecore.models.Scene;

import java.util.ArrayList;
import java.util.List;

public class VirtualVideo {
    public static final int RESULT_CORE_ERROR_UNKNOWN = -1;
    public static final int RESULT_EDITOR_NO_MEDIA = -2;

    private final ArrayList<Scene> mScenes = new ArrayList<>();

    public VirtualVideo() {
    }

    public void reset() {
        mScenes.clear();
    }

    public void addScene(Scene scene) {
        mScenes.add(scene);
    }

    public List<Scene> getScenes() {
        return mScenes;
    }

    /**
     * Play length of all scenes, in seconds.
     */
    public float getDuration() {
        float d = 0;
        for (Scene s : mScenes) {
            d += s.getDuration();
        }
        return d;
    }

    public void build(VirtualVideoView view) throws InvalidStateException {
        if (mScenes.isEmpty()) {
            throw new InvalidStateException("no scene added");
        }
        view.setSource(this);
    }

    /**
     * The frame shown at the given time (seconds), scaled to fit maxW x maxH, or null when the
     * clip cannot be decoded.
     */
    public Bitmap getFrameAt(float atSeconds, int maxW, int maxH) {
        float offset = 0;
        for (Scene s : mScenes) {
            for (MediaObject m : s.getAllMedia()) {
                float d = m.getDuration();
                if (atSeconds < offset + d || isLast(m)) {
                    return scale(decode(m, Math.max(0, atSeconds - offset) + m.getTrimStart()), maxW, maxH);
                }
                offset += d;
            }
        }
        return null;
    }

    private boolean isLast(MediaObject m) {
        Scene last = mScenes.get(mScenes.size() - 1);
        List<MediaObject> all = last.getAllMedia();
        return !all.isEmpty() && all.get(all.size() - 1) == m;
    }

    private static Bitmap decode(MediaObject m, float at) {
        if (m.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            return BitmapFactory.decodeFile(m.getMediaPath());
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(m.getMediaPath());
            return r.getFrameAtTime((long) (at * 1000000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static Bitmap scale(Bitmap b, int maxW, int maxH) {
        if (b == null || maxW <= 0 || maxH <= 0 || (b.getWidth() <= maxW && b.getHeight() <= maxH)) {
            return b;
        }
        float f = Math.min(maxW / (float) b.getWidth(), maxH / (float) b.getHeight());
        return Bitmap.createScaledBitmap(b, Math.max(1, (int) (b.getWidth() * f)), Math.max(1, (int) (b.getHeight() * f)), true);
    }

    /**
     * Output size for the given aspect ratio (width / height): the long side of the first clip is
     * kept. asp 0 or less keeps the clip's own ratio.
     */
    public static void getMediaObjectOutSize(List<Scene> scenes, float asp, Size out) {
        int w = 0, h = 0;
        if (scenes != null) {
            for (Scene s : scenes) {
                if (s != null && !s.getAllMedia().isEmpty()) {
                    w = s.getAllMedia().get(0).getWidth();
                    h = s.getAllMedia().get(0).getHeight();
                    break;
                }
            }
        }
        int base = Math.max(w, h);
        if (asp <= 0) {
            asp = h > 0 ? w / (float) h : 1f;
        }
        if (asp >= 1) {
            out.width = base;
            out.height = Math.round(base / asp);
        } else {
            out.height = base;
            out.width = Math.round(base * asp);
        }
    }

    public static class Size {
        public int width, height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra, Object obj);
    }
}

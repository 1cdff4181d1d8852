// Stand-in for the video-editing SDK's renderer bitmap decoder.
package com.rd.vecore.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

public class BitmapExFactory {
    public static class Options {
        public boolean inScaled;
        public int inDensity;
    }

    public static BitmapEx decodeStream(InputStream in, Rect outPadding, Options options) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (options != null) {
            o.inScaled = options.inScaled;
            o.inDensity = options.inDensity;
        }
        return wrap(BitmapFactory.decodeStream(in, outPadding, o));
    }

    public static BitmapEx decodeFile(String path) {
        return wrap(BitmapFactory.decodeFile(path));
    }

    static BitmapEx wrap(Bitmap b) {
        return b == null ? null : new BitmapEx(b);
    }
}

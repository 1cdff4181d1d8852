// Stand-in for the video-editing SDK's image cache parameters.
package com.rd.cache;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageCache {
    public static class ImageCacheParams {
        public final String uniqueName;
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        public int memCacheSize;

        public ImageCacheParams(Context context, String uniqueName) {
            this.uniqueName = uniqueName;
        }

        /**
         * Sets the memory cache to the given share (0.01 .. 0.8) of the VM's max heap, in KiB.
         */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("percent must be between 0.01 and 0.8");
            }
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }
}

// Stand-in for the video-editing SDK's image-asset supplier of a composition.
package com.rd.drawable;

import com.rd.vecore.models.AEFragmentInfo;

public abstract class ImageAssetDelegate {
    public interface Asset {
    }

    /**
     * Width and height of an asset.
     */
    public static class Size {
        private int mWidth, mHeight;

        public void set(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }
    }

    public abstract static class ImageAsset implements Asset {
        protected final Size size = new Size();

        public Size getSize() {
            return size;
        }

        public abstract Object getContent();

        public abstract AEFragmentInfo.LayerInfo getLayerInfo();
    }

    /**
     * The asset for a time-window image; null lets the manager read the file itself.
     */
    public abstract <T extends Asset> T fetchAsset(ImageAssetInfo info);

    /**
     * The asset for an image that is always loaded; by default the same as fetchAsset.
     */
    public <T extends Asset> T fetchDirectAsset(ImageAssetInfo info) {
        return fetchAsset(info);
    }

    /**
     * The asset for an image inherited from the MV package; none by default.
     */
    public <T extends Asset> T fetchInheritAsset(ImageAssetInfo info) {
        return null;
    }
}

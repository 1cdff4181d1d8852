// Stand-in for the video-editing SDK's image asset entry of a composition.
package com.rd.drawable;

/**
 * Asset entry with final fields; a null directory name becomes an empty string, while a null file
 * name stays null.
 */
public class ImageAssetInfo {
    private final String mId, mFileName, mDirName;
    private final int mWidth, mHeight;

    public ImageAssetInfo(String id, int width, int height, String dirName, String fileName) {
        mId = id;
        mWidth = width;
        mHeight = height;
        mDirName = dirName == null ? "" : dirName;
        mFileName = fileName;
    }

    public String getId() {
        return mId;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getDirName() {
        return mDirName;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}

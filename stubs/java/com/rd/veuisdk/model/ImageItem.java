// Stand-in for the video-editing SDK's ImageItem (one picked image).
package com.rd.veuisdk.model;

import java.io.File;

public class ImageItem {
    public final File image;

    public ImageItem(File image) {
        this.image = image;
    }
}

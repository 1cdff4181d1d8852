/*
 * Supplies video player pages to a banner: each page is created as a player and then given its
 * VideoBean.
 */
package com.brirolin.baselib.utils;

import android.content.Context;

import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.view.MyPLVideoView;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner pages that are video players, one per VideoBean.
 */
public class VideoLoader implements ImageLoaderInterface<MyPLVideoView> {
    /**
     * The context saved at construction is preferred over the banner's context when pages are
     * created.
     */
    private transient Context context;

    public VideoLoader(Context context) {
        this.context = context;
    }

    @Override
    public void displayImage(Context context, Object path, MyPLVideoView view) {
        // Entries that are not VideoBeans leave the page as it was.
        if (path instanceof VideoBean) {
            view.setView((VideoBean) path);
        }
    }

    @Override
    public MyPLVideoView createImageView(Context context) {
        return new MyPLVideoView(this.context != null ? this.context : context);
    }
}

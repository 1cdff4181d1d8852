/*
 * Wraps a JzvdStd player inflated from a layout and fills it from a VideoBean. The player is set
 * up with the IJK media engine, and Glide loads a thumbnail plus, in some cases, a blurred
 * background. In setView(VideoBean), the thumbnail scale and the background depend on the bean's
 * size string and on the player's isControls flag at the moment of the call. On window visibility
 * changes, playback of this view's URL is reset unless it is full screen.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaIjk;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.brirolin.baselib.R;
import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.listener.BaseListener;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;

public class MyPLVideoView extends FrameLayout implements BaseListener {

    @BindView(R.id.view_plvtv)
    public JzvdStd viewPlvtv;
    private VideoBean videoBean;


    public MyPLVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MyPLVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPLVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int layoutViewId() {
        return R.layout.view_plvideo;
    }

    @Override
    public void init() {
        inflate(getContext(), layoutViewId(), this);
        ButterKnife.bind(this);
    }


    /**
     * Builds a fixed bean for the given position with size 720x1280; the same suffixed URL feeds
     * both the thumbnail and the blurred background, with none of the size checks of
     * setView(VideoBean).
     */
    public void setView(int position) {
        videoBean = new VideoBean(position, "http://video.example/sample.mp4"
                , "720x1280", "0");

        viewPlvtv.setUp(videoBean.getUrl(), "", 0, JZMediaIjk.class);
        ImageUtils.loadImage(GlideApp.with(getContext()), videoBean.getUrl() + "?vframe/png/offset/0", viewPlvtv.thumbImageView);

        ImageUtils.loadImageBlur(GlideApp.with(getContext()), videoBean.getUrl() + "?vframe/png/offset/0", viewPlvtv.thumbImageBgView);
    }


    public void setControls(boolean control) {
        viewPlvtv.setControls(control);
    }

    /**
     * 具体设置根据自己修改
     *
     * @param videoBean
     */
    public void setView(VideoBean videoBean) {
        // An empty bean or URL returns early and leaves the player and the stored bean as they
        // were.
        if (EmptyUtils.isEmpty(videoBean) || EmptyUtils.isEmpty(videoBean.getUrl())) {
            return;
        }
        this.videoBean = videoBean;
        viewPlvtv.setUp(videoBean.getUrl(), "", 0, JZMediaIjk.class);
        if (videoBean.getUrl().startsWith("http")) {
            // The size is read as width x height, so 720x1280 splits into 720 and 1280; a part
            // that is not a number makes parseInt throw NumberFormatException.
            String size[] = videoBean.getSize().split("x");
            // Portrait with controls is cropped to fill: 720x1280 gives 720 < 1280, so
            // CENTER_CROP. Landscape, or any size without controls, is fitted whole.
            if (viewPlvtv.isControls && size.length >= 2 && Integer.parseInt(size[0]) < Integer.parseInt(size[1])) {
                viewPlvtv.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//裁减填充显示
            } else {
                viewPlvtv.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            ImageUtils.loadImageNoDefaultImg(GlideApp.with(getContext()), videoBean.getUrl() + "?vframe/png/offset/0", viewPlvtv.thumbImageView);
            //尺寸不存在时不使用背景
            if (size == null || size.length < 2 ? true : (viewPlvtv.isControls ? Integer.parseInt(size[0]) < Integer.parseInt(size[1]) : Integer.parseInt(size[0]) > Integer.parseInt(size[1]))) {
                viewPlvtv.thumbImageBgView.setImageDrawable(new ColorDrawable());
            } else {
                ImageUtils.loadImageBlur(GlideApp.with(getContext()), videoBean.getUrl() + "?vframe/png/offset/0/w/100/h/100", viewPlvtv.thumbImageBgView);
            }

        } else {
            // URLs not starting with http go straight to the image loader as the thumbnail, and
            // the background is left as it was.
            ImageUtils.loadImageNoDefaultImg(GlideApp.with(getContext()), videoBean.getUrl(), viewPlvtv.thumbImageView);
        }


    }

    public VideoBean getVideoBean() {
        return videoBean;
    }


    public JzvdStd getViewPlvtv() {
        return viewPlvtv;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs on every visibility change and checks CURRENT_JZVD, the globally current player;
        // all players are reset only if it plays a URL in this view's data source and is not full
        // screen.
        if (viewPlvtv != null && Jzvd.CURRENT_JZVD != null
                && viewPlvtv.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.resetAllVideos();
            }
        }
    }
}

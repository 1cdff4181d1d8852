/*
 * Shows either one wide image or three side-by-side images, and opens a full-screen preview of the
 * list when an image is tapped. Each entry in the list is a URL followed by a last path segment
 * "WIDTHxHEIGHT". setList stores the list, runs setType to size the image views when the type
 * changes, then runs setView, which loads each URL with the size segment removed. Type 4 means
 * three images; any other type means one.
 */
package com.brirolin.baselib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolin.baselib.PicturePreviewActivity;
import com.brirolin.baselib.R;
import com.brirolin.baselib.R2;
import com.brirolin.baselib.listener.BaseListener;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgView extends FrameLayout implements BaseListener {
    @BindView(R2.id.app_item_img_iv1)
    public ImageView appItemImgIv1;
    @BindView(R2.id.app_item_img_iv2)
    public ImageView appItemImgIv2;
    @BindView(R2.id.app_item_img_iv3)
    public ImageView appItemImgIv3;
    /**
     * Each entry must end in "/<width>x<height>", because both sizing and loading depend on that
     * last segment.
     */
    List<String> imgs;//图片地址，末段为尺寸 宽x高
    /**
     * Starts at 0, so a first setList with type 0 skips setType and keeps the layout parameters
     * from the XML.
     */
    int type;


    public ImgView(Context context) {
        this(context, null);
    }

    public ImgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_item_img;
    }

    @Override
    public void init() {
        // The layout is inflated into this view before binding, so the bound fields refer to its
        // children.
        inflate(getContext(), layoutViewId(), this);
        ButterKnife.bind(this);

        appItemImgIv1.setOnClickListener(v -> show(0));
        appItemImgIv2.setOnClickListener(v -> show(1));
        appItemImgIv3.setOnClickListener(v -> show(2));
    }

    public void show(int index) {
        // Taps beyond the end of the list do nothing. The context must be an Activity, and the
        // list must be an ArrayList, for the casts to work.
        if (EmptyUtils.isNotEmpty(imgs) && imgs.size() > index) {
            PicturePreviewActivity.start((Activity) getContext(), (ArrayList<String>) imgs, index);
        }
    }

    public void setList(List<String> imgs, int type) {
        // An empty list leaves the previous images and sizes in place.
        if (EmptyUtils.isEmpty(imgs)) {
            return;
        }
        this.imgs = imgs;
        // Sizes are recomputed only when the type changes, so a later type-4 list keeps heights
        // derived from the earlier list's first image.
        if (this.type != type) {
            setType(type);
        }
        setView();
    }

    public void setType(int type) {
        this.type = type;
        // Reads imgs for type 4, so imgs must already be set, as setList ensures before calling
        // this.
        if (type == 4) {//三张并排，其余为单张
            appItemImgIv1.setVisibility(View.VISIBLE);
            appItemImgIv2.setVisibility(View.VISIBLE);
            appItemImgIv3.setVisibility(View.VISIBLE);

            String url = imgs.get(0);
            float dimension = UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_60);
            // Three equal widths fit in the display width minus px_60 and px_20.
            int w = (int) (dimension - ResourcesUtils.getDimension(R.dimen.px_20)) / 3;
            String substring = url.substring(url.lastIndexOf("/") + 1, url.length());
            String[] split = substring.split("x");
            // The height keeps the first image's aspect ratio. For example, w = 300 and a URL
            // ending "/800x600" give h = 300 * 600 / 800 = 225.
            int h = w * Integer.parseInt(split[1]) / Integer.parseInt(split[0]);

            for (int i = 0; i < 3; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        w, h);
                if (i == 0) {
                    appItemImgIv1.setLayoutParams(layoutParams);
                } else if (i == 1) {
                    // The second and third images get a left margin to leave gaps between the
                    // three.
                    layoutParams.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_10);
                    appItemImgIv2.setLayoutParams(layoutParams);
                } else if (i == 2) {
                    layoutParams.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_10);
                    appItemImgIv3.setLayoutParams(layoutParams);
                }
            }
        } else {
            appItemImgIv1.setVisibility(View.VISIBLE);
            appItemImgIv2.setVisibility(View.GONE);
            appItemImgIv3.setVisibility(View.GONE);
            //按输入宽度求高
            int w = (int) (UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_60));
            // A 16:9 box. For example, w = 1000 gives h = (int) 562.5 = 562.
            int h = (int) (w * 9f / 16f);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    w, h);
            appItemImgIv1.setLayoutParams(layoutParams);
        }
    }

    // 加载时去掉地址末段的尺寸
    private void setView() {
        if (type == 4) {
            // Removes the trailing "/WxH" segment, so ".../pic.jpg/800x600" loads ".../pic.jpg".
            // Type 4 needs at least three entries.
            ImageUtils.loadImage(GlideApp.with(getContext()), imgs.get(0).substring(0, imgs.get(0).lastIndexOf("/")), appItemImgIv1);
            ImageUtils.loadImage(GlideApp.with(getContext()), imgs.get(1).substring(0, imgs.get(1).lastIndexOf("/")), appItemImgIv2);
            ImageUtils.loadImage(GlideApp.with(getContext()), imgs.get(2).substring(0, imgs.get(2).lastIndexOf("/")), appItemImgIv3);
        } else {
            ImageUtils.loadImage(GlideApp.with(getContext()), imgs.get(0).substring(0, imgs.get(0).lastIndexOf("/")), appItemImgIv1);
            // Clears the hidden views so they do not keep images from an earlier type-4 list.
            appItemImgIv2.setImageDrawable(new ColorDrawable());
            appItemImgIv3.setImageDrawable(new ColorDrawable());
        }
    }

    public ImageView getAppItemImgIv1() {
        return appItemImgIv1;
    }

    public ImageView getAppItemImgIv2() {
        return appItemImgIv2;
    }

    public ImageView getAppItemImgIv3() {
        return appItemImgIv3;
    }
}

/*
 * Full-screen image viewer. start packs a list of image paths and a start index into the intent.
 * init hands them to a Banner whose pages are PhotoViews loaded through Glide, jumps to the start
 * index, and finishes on any tap. The screen opens with a5 and closes with a3.
 */
package com.brirolin.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */

public class PicturePreviewActivity extends BaseActivity {
    @BindView(R.id.pictureBanner)
    Banner pictureBanner;
    List<String> imgs;
    int position;

    @Override
    protected boolean isStatusBar() {
        return false;
    }

    @Override
    protected int bgColor() {
        return R.color.c000000;
    }

    @Override
    public int layoutViewId() {
        return R.layout.activity_picturepreview;
    }

    @Override
    public void init() {
        imgs =  getIntent().getStringArrayListExtra("selectList");
        position =  getIntent().getIntExtra("position",0);
        pictureBanner.setImageLoader(new ImageLoader());
        pictureBanner.setImages(imgs);
        pictureBanner.start();
        //点击图片结束此页
        pictureBanner.setOnBannerListener(position -> finish());
        // The Banner's inner ViewPager has an extra leading page for looping, so list index 0 is
        // pager item 1. For example, position 2 becomes item 3.
        ViewPager viewPager =  pictureBanner.findViewById(R.id.bannerViewPager);
        //轮播的ViewPager首位多一页，位置需+1
        viewPager.setCurrentItem(position+1);
    }

    public static void start(Activity activity, ArrayList<String> selectList,int position) {
        Bundle bundle = new Bundle();
        Intent  intent = new Intent(activity,PicturePreviewActivity.class);
        bundle.putStringArrayList("selectList",selectList);
        bundle.putInt("position",position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // a5 is the enter animation, with none for the calling screen; finish pairs it with a3.
        activity.overridePendingTransition(R.anim.a5, 0);
    }

    class ImageLoader implements ImageLoaderInterface<PhotoView> {

        @Override
        public void displayImage(Context context, Object path, PhotoView imageView) {
            //Glide 加载图片
            ImageUtils.loadImage(GlideApp.with(context),path,imageView);
        }

        @Override
        public PhotoView createImageView(Context context) {
            PhotoView photoView = new PhotoView(context);
            return photoView;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, com.luck.picture.lib.R.anim.a3);
    }
}

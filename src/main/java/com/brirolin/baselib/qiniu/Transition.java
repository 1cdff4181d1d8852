/*
 * Builds a title-and-image intro clip for the short-video transition maker. initViews creates both
 * views, registers them and hides them. initPosAndTrans later slides them up 100 pixels while
 * fading them in over two seconds, then shows them. The setImg and setBg overloads fill the image
 * view, and the addViews and setViewsVisible overrides extend the base class so both views are
 * handled alongside its own.
 */
package com.brirolin.baselib.qiniu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qiniu.pili.droid.shortvideo.PLFadeTransition;
import com.qiniu.pili.droid.shortvideo.PLImageView;
import com.qiniu.pili.droid.shortvideo.PLPositionTransition;
import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

public class Transition extends TransitionBase {
    private PLTextView mTitle;
    private PLImageView mImageView;

    /**
     * 过渡效果，一张图，一个标题
     *
     * parent Parent view
     * settings Video settings
     */
    public Transition(ViewGroup parent, PLVideoEncodeSetting settings) {
        super(parent, settings);
    }

    @Override
    protected void initPosAndTrans() {
        // Posting to the image view defers the work until after layout, so getX in initTransitions
        // reads the laid-out position; initPosition runs first so the transitions start from
        // untranslated views.
        mImageView.post(() -> {
            initPosition();
            initTransitions();
        });
    }

    @Override
    protected void initViews() {
        mTitle = new PLTextView(mContext);
        mTitle.setFocusable(false);
        mTitle.setFocusableInTouchMode(false);
        mTitle.setClickable(false);
        mTitle.setText("  ");
        mImageView = new PLImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // -1 is MATCH_PARENT for both dimensions, so the image fills the parent.
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        addViews();
        setViewsVisible(View.INVISIBLE);
    }

    public void setImg(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    public void setImg(int bitmap) {
        mImageView.setImageResource(bitmap);
    }

    public void setBg(Bitmap bitmap) {
        mImageView.setBackground(new BitmapDrawable(bitmap));
    }

    /**
     * 初始化透明度和平移动画
     */
    private void initTransitions() {
        // 平移 2s 动画
        PLPositionTransition mTitleTransTop2s = new PLPositionTransition(0, 2000, (int) mImageView.getX(), 100, (int) mImageView.getX(), 0);
        // One transition object drives both views so they move together; x stays at the image's
        // current x and only y changes, from 100 to 0.
        mTransitionMaker.addTransition(mTitle, mTitleTransTop2s);
        mTransitionMaker.addTransition(mImageView, mTitleTransTop2s);

        // 透明度 2s 动画
        PLFadeTransition mTitleFadeIn2s = new PLFadeTransition(0, 2000, 0f, 1.0f);
        mTransitionMaker.addTransition(mTitle, mTitleFadeIn2s);
        mTransitionMaker.addTransition(mImageView, mTitleFadeIn2s);

        // 开始动画
        mTransitionMaker.play();
        // 显示视图
        setViewsVisible(View.VISIBLE);
    }

    /**
     * 初始化 View 位置
     */
    private void initPosition() {
        mTitle.setTranslationX(0);
        mTitle.setTranslationY(0);

        mImageView.setTranslationY(0);
        mImageView.setTranslationX(0);
    }

    @Override
    protected void addViews() {
        super.addViews();
        // The title is null if this runs before initViews assigns it; the image view has no such
        // guard.
        if (mTitle != null) {
            mTransitionMaker.addText(mTitle);
        }
        mTransitionMaker.addImage(mImageView);
    }

    @Override
    protected void setViewsVisible(int visibility) {
        super.setViewsVisible(visibility);
        if (mTitle != null) {
            mTitle.setVisibility(visibility);
        }
        mImageView.setVisibility(visibility);
    }
}

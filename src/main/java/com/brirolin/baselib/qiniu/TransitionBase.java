/*
 * Builds a PLTransitionMaker on the parent with the encode settings, then calls initViews before
 * initPosAndTrans, so subclasses create their views first and position them second. save hands the
 * output path and listener to the maker.
 */
package com.brirolin.baselib.qiniu;

import android.content.Context;
import android.view.ViewGroup;

import com.qiniu.pili.droid.shortvideo.PLTransitionMaker;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

/**
 * 转场特效基类：子类在 initViews 里创建视图并交给 mTransitionMaker，在 initPosAndTrans 里设置位置和动画。
 */
public abstract class TransitionBase {
    protected Context mContext;
    protected PLTransitionMaker mTransitionMaker;

    public TransitionBase(ViewGroup parent, PLVideoEncodeSetting settings) {
        mContext = parent.getContext();
        mTransitionMaker = new PLTransitionMaker(parent, settings);
        // These calls run from the base constructor, before any subclass field initializers, so a
        // subclass field given an initializer would overwrite whatever these methods set.
        initViews();
        initPosAndTrans();
    }

    /**
     * 初始化位置和动画
     */
    protected abstract void initPosAndTrans();

    /**
     * 创建视图
     */
    protected abstract void initViews();

    /**
     * 把视图加入 mTransitionMaker，子类覆盖时先调用 super
     */
    protected void addViews() {
    }

    /**
     * 设置视图是否可见，子类覆盖时先调用 super
     */
    protected void setViewsVisible(int visibility) {
    }

    /**
     * 把转场保存成视频
     */
    public void save(String path, PLVideoSaveListener listener) {
        mTransitionMaker.save(path, listener);
    }
}

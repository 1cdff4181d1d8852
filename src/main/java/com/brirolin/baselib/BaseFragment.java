/*
 * Base fragment with lazy loading. onCreateView inflates and binds the view. init is deferred
 * until the activity is created and the fragment is visible to the user, and it runs at most once.
 * After that first init, visibility changes go to onVisible instead. The fragment also creates its
 * presenter lazily through newP, reports page start and end to Umeng under the class name, and
 * popPage either pops the back stack or finishes the activity.
 */
package com.brirolin.baselib;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brirolin.baselib.listener.BaseListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.HttpManager;
import com.brirolin.baselib.utils.InputMethodUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment implements BaseListener {
    public FragmentActivity activity;
    protected Unbinder mUnbinder;
    protected View rootView;
    /**
     * True only when the fragment is visible to the user and onActivityCreated has already run.
     */
    protected boolean isVisible;
    /**
     * Becomes true in onActivityCreated; a visibility hint that arrives earlier leaves isVisible
     * false.
     */
    protected boolean isactivity;
    protected boolean isResume;
    /**
     * Set to false just before init is called in either place, which keeps init to a single run.
     */
    protected boolean isLazyLoad = true;  //true是懒加载       false是正常加载
    protected Fragment fragment;
    private Handler mHandler = null;
    private IPresent presenter;


//**********************************子类重写---沉浸式状态设置*****************************************
    //*************************本类默认*************************

    //view视图背景颜色
    protected int bgColor() {
        return R.color.cf9f9f9;
    }

    //是否隐藏键盘
    protected boolean isHideSoftInput() {
        return false;
    }

    //键盘状态
    public int setSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

//***********************************************************************************************

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // Logs the page class name on a tap. Setting a click listener also makes the root view
        // clickable, so taps on empty areas stop here instead of reaching views underneath.
        rootView.setOnClickListener(v -> {
            LogUtils.e("className", getPageName());
        });
        rootView.setBackgroundResource(bgColor());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // A Handler on the main looper lets popOrFinishActivity post the pop when it is called
        // from another thread.
        mHandler = new Handler(activity.getMainLooper());
        fragment = this;
        InputMethodUtils.hideSoftInput(activity);
        isactivity = true;
        // If the fragment is already visible, init runs here. Otherwise it waits for
        // setUserVisibleHint, as with a ViewPager page that is off screen until the first swipe.
        isVisible = getUserVisibleHint();
        getP();
        initView();
        if (isVisible && isLazyLoad) {
            isLazyLoad = false;
            init();     //初始化逻辑代码
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace: a hint of true before onActivityCreated gives isVisible false with isLazyLoad
        // still true, so nothing runs; onActivityCreated then reads the hint and calls init.
        isVisible = isVisibleToUser && isactivity;
        if (isVisible && isLazyLoad) {
            isLazyLoad = false;
            init();
        }else if(!isLazyLoad){
            // After the first init, every hint change is forwarded, both true and false.
            onVisible(isVisible);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodUtils.hideSoftInput(activity);
        // Cancels pending requests registered under this page's name.
        HttpManager.getInstance().cancelSubscription(getPageName());
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (presenter != null)
            presenter = null;
    }

    /**
     * 双重保险处理
     * @param isVisible
     */
    protected void onVisible(boolean isVisible){

    }

    protected void initView() {

    }

    protected abstract IPresent newP();

    /**
     * Creates the presenter on the first call and caches it. The cast is unchecked, so the
     * caller's T must match the type newP returns. onActivityCreated calls this before initView,
     * so the presenter exists for initView and init.
     */
    protected <T extends IPresent> T getP() {
        if (this.presenter == null) {
            this.presenter = this.newP();
        }
        return (T) this.presenter;
    }


    public String getPageName() {
        return getClass().getSimpleName();
    }

    protected boolean isStatusBar() {
        return true;
    }

    protected boolean isStatusBarView() {
        return false;
    }

    /**
     * Returns false by default so the key is not consumed; CorePageActivity asks the current
     * fragment first.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    public void popPage() {
        popOrFinishActivity();
    }

    /**
     * Does nothing once the activity is finishing. With back stack entries it pops immediately,
     * either directly on the main thread or posted through mHandler; with an empty back stack it
     * finishes the activity. The keyboard is hidden first in both cases.
     */
    private void popOrFinishActivity() {

        if (!activity.isFinishing()) {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                InputMethodUtils.hideSoftInput(activity);
                if (isMainThread()) {
                    activity.getSupportFragmentManager().popBackStackImmediate();
                } else {
                    mHandler.post(() -> activity.getSupportFragmentManager().popBackStackImmediate());
                }
            } else {
                InputMethodUtils.hideSoftInput(activity);
                activity.finish();
            }
        }
    }

    private boolean isMainThread() {
        return Thread.currentThread() == activity.getMainLooper().getThread();
    }


    //Activity生命周期函数
    protected void onActivityPause() {

    }

    protected void onActivityResume() {

    }

    protected void onActivityDestroy() {

    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Start and end are both keyed by getPageName, so each onResume is matched by its onPause.
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        MobclickAgent.onPageEnd(getPageName());
    }


}

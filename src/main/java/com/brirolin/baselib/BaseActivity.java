/*
 * Base activity that places every subclass layout inside a fixed base_layout, binds views and
 * EventBus, then sets up the immersive status bar from overridable hooks. onCreate reads
 * layoutViewId, inflates it into base_fl, runs injectViews and then init, and only after that
 * reads the status bar hooks. Because of that order, overrides such as CorePageActivity's can use
 * state that init has set up. onDestroy undoes the registrations made in injectViews and releases
 * ImmersionBar.
 */
package com.brirolin.baselib;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.brirolin.baselib.listener.BaseListener;
import com.brirolin.baselib.utils.InputMethodUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseListener {
    private Unbinder unbinder;
    public FragmentActivity activity;
    FrameLayout baseFl;
    public View baseView;
    private ImmersionBar immersionBar;

//**********************************子类重写---沉浸式状态设置*****************************************
    //*************************本类默认*************************

    //状态栏颜色
    protected int statusBarColor() {
        return R.color.cffffff;
    }

    //view视图背景颜色
    protected int bgColor() {
        return R.color.cf9f9f9;
    }

    //状态栏黑色字体
    protected boolean isStatusBarLightMode() {
        return true;
    }

    //是否沉浸会撑开布局
    protected boolean isStatusBarView() {
        return false;
    }

    //是否开启沉浸式
    protected boolean isStatusBar() {
        return true;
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
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // layoutViewId is read before setContentView; returning 0 leaves base_fl empty.
        int layoutID = layoutViewId();
        //固定父布局view
        setContentView(R.layout.base_layout);
        baseView = findViewById(R.id.base_view);
        baseFl = (FrameLayout) findViewById(R.id.base_fl);

        //添加子view
        if (layoutID != 0) {
            View inflate = View.inflate(activity, layoutID, null);
            baseFl.addView(inflate);
        }
        // The child layout is added before binding so ButterKnife can find the subclass's views,
        // and init runs after binding so bound fields are ready.
        injectViews();
        init();     //初始化逻辑代码

        //沉浸式状态栏
        if(isStatusBar()) {
            immersionBar = ImmersionBar.with(this);
            if (!isStatusBarView()) {
                immersionBar.statusBarView(baseView);   //根据添加撑开布局
            }
            immersionBar.statusBarDarkFont(isStatusBarLightMode(), 0.2f)       //状态栏黑色字体
                    .statusBarColor(statusBarColor())
                    .keyboardEnable(true, setSoftInputMode())
                    .init();
        }
    }


    private void injectViews() {
        getWindow().getDecorView().setBackgroundResource(bgColor());
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    @Override
    protected void onDestroy() {
        // The null checks cover isStatusBar returning false, where immersionBar is never created.
        InputMethodUtils.hideSoftInput(activity);
        super.onDestroy();
        if (immersionBar != null)
            immersionBar.destroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player takes the back press; only otherwise
        // does the activity handle it.
        if (!Jzvd.backPress())
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; onResume and onPause are paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {

        // When enabled, every touch hides the keyboard and is then dispatched as usual.
        if(isHideSoftInput()) {
            InputMethodUtils.hideSoftInput(activity);
        }
        return super.dispatchTouchEvent(ev);
    }
}

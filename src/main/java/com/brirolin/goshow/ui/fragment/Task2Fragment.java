/*
 * Shows a strip of tabs over a pager, with one TaskSubitem2Fragment page for each string in the
 * task title array. init styles the status bar, builds the pages and their adapter, links the tab
 * strip to the pager and opens the page given by this fragment's own "index" argument. A "TASK"
 * event switches the page later. An optional colour callback, which must be set before init to
 * take effect there, runs again each time the fragment is shown after being hidden. The
 * ImmersionBar made in init is released in onDestroy.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.adapter.FragmentViewPagerAdapter;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.PlaceholderListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 任务频道2
 */
public class Task2Fragment extends BaseFragment {

    @BindView(R.id.app_task_ctl)
    SlidingTabLayout appTaskCtl;
    @BindView(R.id.app_task_nvp)
    NoScrollViewPager appTaskNvp;

    /**
     * Stays null when setImmersionBar returns early or throws before with() returns, so onDestroy
     * checks it.
     */
    private ImmersionBar immersionBar;
    @BindView(R.id.base_view)
    View baseView;

    /**
     * Holds the child pages in tab order; the adapter is given this list together with the titles.
     */
    private List<Fragment> list;
    private PlaceholderListener.OnBackgrounColor backgrounColor;

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragnemt_task2;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        setImmersionBar();
        // The titles array fixes how many pages exist: a three-title array gives three pages and
        // three tabs.
        String[] strings = ResourcesUtils.getStrings(R.array.app_task_array);
        list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            Bundle bundle = new Bundle();
            // Children get a 1-based number, so the third tab's page receives index 3.
            bundle.putInt("index", i + 1);
            TaskSubitem2Fragment fragment = new TaskSubitem2Fragment();
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list, strings);
        appTaskNvp.setAdapter(adapter);
        // With the limit equal to the page count, the pager keeps every page alive instead of
        // rebuilding pages on swipes.
        appTaskNvp.setOffscreenPageLimit(strings.length);
        appTaskNvp.setScroll(true);
        // The pager must have its adapter before the tab strip is attached, because the strip
        // reads titles from it.
        appTaskCtl.setViewPager(appTaskNvp);
        // Here the "index" value is a 0-based page position, not a 1-based child number;
        // Bundle.getInt gives 0 when the key is absent.
        appTaskNvp.setCurrentItem(getArguments() != null ? getArguments().getInt("index") : 0);
        if (backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
    }

    public void setBackgrounColor(PlaceholderListener.OnBackgrounColor onBackgrounColor) {
        this.backgrounColor = onBackgrounColor;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible runs the callback; hiding the fragment does nothing here.
        if (!hidden && backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
    }

    /**
     * Any int posted with the "TASK" tag selects that page position. The null check skips the
     * change while the pager is not bound.
     */
    @Subscriber(tag = "TASK")
    public void setTask(int index) {
        if (appTaskNvp != null) {
            appTaskNvp.setCurrentItem(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    /**
     * 沉浸式
     */
    public void setImmersionBar() {
        // Styling is skipped when there is no host activity or it is finishing, which leaves
        // immersionBar null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            immersionBar = ImmersionBar.with(this);
            // baseView takes the status bar's place in the layout.
            immersionBar.statusBarView(baseView);
            immersionBar.statusBarDarkFont(true, 0.2f).statusBarColor(R.color.cffffff).keyboardEnable(true).init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

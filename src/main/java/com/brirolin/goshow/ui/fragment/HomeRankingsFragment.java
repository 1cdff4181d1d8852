/*
 * Builds a ranking screen with one RankingsSubitemFragment page per entry in app_ran_array,
 * switched by a sliding tab bar over a pager. Two text buttons choose between this-month (1) and
 * whole (2). setMonth restyles the buttons and passes the choice to every page. Pull-to-refresh is
 * forwarded to the page on screen. An event tagged REFRESHLAYOUT ends the refresh indicator.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.adapter.FragmentViewPagerAdapter;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.flycotablayout.listener.OnTabSelectListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.MySmartRefreshLayout;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 *   首页排行
 */
public class HomeRankingsFragment extends BaseFragment{

    @BindView(R.id.app_ran_whole_tv)
    TextView appRanWholeTv;
    @BindView(R.id.app_ran_this_month_tv)
    TextView appRanThisMonthTv;
    @BindView(R.id.app_ran_ctl)
    SlidingTabLayout appRanCtl;
    @BindView(R.id.app_ran_nvp)
    NoScrollViewPager appRanNvp;
    @BindView(R.id.refreshLayout_ran)
    MySmartRefreshLayout refreshLayoutRan;

    /**
     * Filled in init with only RankingsSubitemFragment pages, one per tab title and in the same
     * order. The casts in onRefresh and setMonth rely on this.
     */
    private List<Fragment> fragmentList;

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_homerankings;
    }

    @Override
    public void init() {
        // Only pull-down refresh is used here, so the empty onLoadMore is never triggered.
        refreshLayoutRan.setEnableLoadMore(false);
        String[] strings = ResourcesUtils.getStrings(R.array.app_ran_array);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            Bundle bundle = new Bundle();
            // Page types count from 1, so the first title gets type 1 and the third gets type 3.
            bundle.putInt("type", (i +1));
            RankingsSubitemFragment rankingsSubitemFragment = new RankingsSubitemFragment();
            rankingsSubitemFragment.setArguments(bundle);
            fragmentList.add(rankingsSubitemFragment);
        }
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragmentList, strings);
        appRanNvp.setAdapter(fragmentViewPagerAdapter);
        // With the limit equal to the page count, every page stays alive, so setMonth can reach
        // pages that are not on screen.
        appRanNvp.setOffscreenPageLimit(strings.length);
        appRanNvp.setScroll(false);
        appRanCtl.setViewPager(appRanNvp);
        appRanCtl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection drives the pager directly, since the pager is set not to scroll by
                // itself.
                appRanNvp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        refreshLayoutRan.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes only to the page currently shown, and the spinner stops when that
                // work posts REFRESHLAYOUT.
                int currentItem = appRanNvp.getCurrentItem();
                ((RankingsSubitemFragment)fragmentList.get(currentItem)).autoRefresh();
            }
        });
    }

    @OnClick({R.id.app_ran_this_month_tv, R.id.app_ran_whole_tv})
    public void onViewClicked(View view) {
        // This month maps to cat 1 and whole maps to cat 2, which are the values setMonth checks.
        switch (view.getId()) {
            case R.id.app_ran_this_month_tv:
                setMonth(1);
                break;
            case R.id.app_ran_whole_tv:
                setMonth(2);
                break;
        }
    }

    public void setMonth(int cat){
        // Only 2 selects whole. Any other value, not just 1, highlights this month.
        if (cat == 2){
            appRanWholeTv.setBackgroundResource(R.drawable.bg_cff9900_r_l);
            appRanWholeTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
            appRanThisMonthTv.setBackground(null);
            appRanThisMonthTv.setTextColor(ResourcesUtils.getColor(R.color.cfcc29d));
        }else {
            appRanThisMonthTv.setBackgroundResource(R.drawable.bg_cff9900_r_r);
            appRanThisMonthTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
            appRanWholeTv.setBackground(null);
            appRanWholeTv.setTextColor(ResourcesUtils.getColor(R.color.cfcc29d));
        }
        // Passes the same cat to every page, whether it is visible or not.
        for (int i = 0; i < fragmentList.size(); i++) {
            ((RankingsSubitemFragment)fragmentList.get(i)).setMonth(cat);
        }
    }

    /**
     * Receives event-bus posts tagged REFRESHLAYOUT. The string payload is ignored, and the post
     * only ends the refresh animation.
     */
    @Subscriber(tag = "REFRESHLAYOUT")
    public void setRefreshlayout(String s){
        refreshLayoutRan.finishRefresh();
    }
}

/*
 * Tabbed screen that shows one UserMustReadItemFragment for each title in the app_usermustread
 * string array. The pages sit in a swipeable pager linked to a sliding tab strip. Each page gets a
 * "type" argument equal to its position plus one. The page opened first comes from this fragment's
 * "index" argument.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.adapter.FragmentViewPagerAdapter;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;

import java.util.ArrayList;
import java.util.List;

public class UserMustReadFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_ctl_home)
    SlidingTabLayout appCtlHome;
    @BindView(R.id.app_nvp_home)
    NoScrollViewPager appNvpHome;

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_usermustread;
    }

    @Override
    public void init() {
        // The back button on the action bar pops this page.
        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        String[] tabTitles = ResourcesUtils.getStrings(R.array.app_usermustread);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            Bundle b = new Bundle();
            // Types are numbered from 1: the first tab gets type 1, the third tab type 3.
            b.putInt("type", i + 1);
            UserMustReadItemFragment userMustReadItemFragment = new UserMustReadItemFragment();
            userMustReadItemFragment.setArguments(b);
            fragments.add(userMustReadItemFragment);
        }
        FragmentViewPagerAdapter taskAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        appNvpHome.setAdapter(taskAdapter);
        // The offscreen limit equals the page count, so once created each page is kept rather than
        // rebuilt on swipe.
        appNvpHome.setOffscreenPageLimit(tabTitles.length);
        appNvpHome.setScroll(true);
        appCtlHome.setViewPager(appNvpHome);
        // Opens page 0 when "index" is absent. getArguments() must not be null here.
        appNvpHome.setCurrentItem(getArguments().getInt("index", 0));

    }
}

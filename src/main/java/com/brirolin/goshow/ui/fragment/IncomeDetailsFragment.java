/*
 * Shows a titled page with a sliding tab strip over a view pager. There is one tab per entry of
 * the app_incomedetails string array, and each tab holds an IncomeDetailsSubitemFragment. start()
 * opens the page in a new activity through CorePageManager with an int "type" argument. init()
 * copies that same type into every child's arguments, so all tabs receive an identical type value
 * and differ only by their tab title.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.adapter.FragmentViewPagerAdapter;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：收益明细
 */
public class IncomeDetailsFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_ctl_home)
    SlidingTabLayout appCtlHome;
    @BindView(R.id.app_nvp_home)
    NoScrollViewPager appNvpHome;

    public static void start(Activity activity, int type) {
        Bundle bundle = new Bundle();
        // The child fragments read this "type" key back in init(), so the key name must match on
        // both sides.
        bundle.putInt("type", type);
        CorePageManager.getInstance().addActivity(activity, new CorePage(IncomeDetailsFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_incomedetails;
    }

    @Override
    public void init() {
        actionBar.setTitleText(R.string.incomedetails);
        // The left action bar button closes this page.
        actionBar.setLeftViewListener(v -> popPage());
        String[] strings = ResourcesUtils.getStrings(R.array.app_incomedetails);
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            IncomeDetailsSubitemFragment fragment = new IncomeDetailsSubitemFragment();
            Bundle bundle = new Bundle();
            // This throws if getArguments() is null. A missing "type" key falls back to 0.
            bundle.putInt("type", getArguments().getInt("type", 0));
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list, strings);
        appNvpHome.setAdapter(adapter);
        // The limit equals the tab count, for example 3 for three titles, so every tab's page
        // stays in memory. Switching tabs then does not recreate a child fragment and restart its
        // loading.
        appNvpHome.setOffscreenPageLimit(strings.length);
        appNvpHome.setScroll(true);
        // The tab strip takes its titles and page count from the adapter, so it must be linked
        // after setAdapter.
        appCtlHome.setViewPager(appNvpHome);
    }

}

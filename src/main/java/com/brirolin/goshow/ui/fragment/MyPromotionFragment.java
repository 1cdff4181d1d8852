/*
 * Hosts a two-tab promotion screen. init puts MyPromotionPageFragment and MyPromotionPage2Fragment
 * in a list. It wraps that list, with titles from a string array, in a FragmentViewPagerAdapter on
 * the child fragment manager, then links the SlidingTabLayout to the NoScrollViewPager. start
 * opens this fragment as a page through CorePageManager, and an optional "index" argument picks
 * the tab shown first.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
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

public class MyPromotionFragment extends BaseFragment {

    @BindView(R.id.app_task_ctl)
    SlidingTabLayout appTaskCtl;
    @BindView(R.id.app_task_nvp)
    NoScrollViewPager appTaskNvp;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    public MyPromotionFragment() {
    }

    /**
     * Passes no bundle, so the "index" lookup in init resolves to 0 and the first tab opens.
     */
    public static void start(Activity activity) {
        CorePageManager.getInstance().addActivity(activity, new CorePage(MyPromotionFragment.class));
    }


    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragnemt_mypromotion;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        // The adapter pairs titles with fragments by position, so the array order must match the
        // order the fragments are added below.
        String[] strings = ResourcesUtils.getStrings(R.array.app_promotion);
        ArrayList<Fragment> list = new ArrayList<>();
        MyPromotionPageFragment subitemFragment1 = new MyPromotionPageFragment();
        list.add(subitemFragment1);
        MyPromotionPage2Fragment subitemFragment2 = new MyPromotionPage2Fragment();
        list.add(subitemFragment2);

        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list, strings);
        appTaskNvp.setAdapter(adapter);
        // The limit equals the title count (2 for two titles), so both pages stay alive and
        // switching tabs does not recreate them and reload their data.
        appTaskNvp.setOffscreenPageLimit(strings.length);
        appTaskNvp.setScroll(true);
        appTaskCtl.setViewPager(appTaskNvp);
        // getInt returns 0 for a missing key, so a bundle without "index" also lands on the first
        // tab.
        appTaskNvp.setCurrentItem(getArguments() != null ? getArguments().getInt("index") : 0);
    }


}

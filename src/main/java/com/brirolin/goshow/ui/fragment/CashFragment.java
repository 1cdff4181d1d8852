/*
 * Hosts a two-tab pager: the Alipay withdrawal form and the withdrawal record list, with tab
 * titles taken from the app_cash string array. Titles and fragments are paired by position, so the
 * array's order has to match the order the fragments are added. When an "EDIT_USERINFO" event
 * arrives, which the withdrawal form posts after a successful withdrawal, the pager switches to
 * the record tab.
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

import org.simple.eventbus.Subscriber;

public class CashFragment extends BaseFragment {
    @BindView(R.id.app_task_ctl)
    SlidingTabLayout appTaskCtl;
    @BindView(R.id.app_task_nvp)
    NoScrollViewPager appTaskNvp;
    @BindView(R.id.action_bar)
    ActionBar actionBar;


    /**
     * Opens this fragment as a new page through CorePageManager.
     */
    public static void start(Activity activity) {
        CorePageManager.getInstance().addActivity(activity, new CorePage(CashFragment.class));
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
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
    public void init() {
        actionBar.setLeftViewListener(view -> popPage());
        String[] strings = ResourcesUtils.getStrings(R.array.app_cash);
        ArrayList<Fragment> fragments = new ArrayList<>();
        AlipayPutForwardFragment alipayPutForwardFragment = new AlipayPutForwardFragment();
        fragments.add(alipayPutForwardFragment);
        PresentRecordFragment presentRecordFragment = new PresentRecordFragment();
        fragments.add(presentRecordFragment);
        // Fragment 0 is the withdrawal form and fragment 1 is the record list. The titles are
        // matched to them by index.
        FragmentViewPagerAdapter viewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, strings);
        appTaskNvp.setAdapter(viewPagerAdapter);
        // With a limit of at least the page count, both pages stay alive, so switching tabs keeps
        // the form's state.
        appTaskNvp.setOffscreenPageLimit(strings.length);
        appTaskNvp.setScroll(true);
        appTaskCtl.setViewPager(appTaskNvp);
    }

    @Subscriber(tag = "EDIT_USERINFO")
    public void edit_userinfo(String str) {
        // Position 1 is the PresentRecordFragment added in init.
        appTaskNvp.setCurrentItem(1);
    }
}

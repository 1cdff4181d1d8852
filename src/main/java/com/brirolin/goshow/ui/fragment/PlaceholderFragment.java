/*
 * Hosts the four bottom-tab pages of the main screen. It swaps between them inside one container,
 * and creates each page lazily the first time its tab is chosen. Every switch goes through
 * setChioceItem. That method pauses video when leaving the home tab and requires a login for the
 * last two tabs. It then hides all existing pages and adds or shows the chosen one in a single
 * child transaction. Event-bus subscribers call the same method to jump to a tab from elsewhere,
 * and some first store a value for the target page to receive.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.MyReceiver;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.flycotablayout.TabEntity;
import com.brirolin.baselib.flycotablayout.listener.CustomTabEntity;
import com.brirolin.baselib.flycotablayout.listener.OnTabSelectListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.HttpManager;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.goshow.R;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * 占位Fragment，承载底部选项卡对应的各个页面
 */
public class PlaceholderFragment extends BaseFragment {
    @BindView(R.id.app_ctl_place)
    CommonTabLayout appCtlPlace;

    /**
     * Each page stays null until its tab is first selected. After that the same instance is
     * reused, hidden and shown, and never recreated here.
     */
    private HomeFragment homeFrament;
    private Task2Fragment taskFragment;
    private CreationFragment creationFragment;
    private PersonalFragment personalFragment;
    /**
     * The last tab that was actually switched to. The tab bar falls back to it when a login check
     * refuses a switch.
     */
    private int position;
    private int taskIndex; //传给任务页面的索引

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_placeholder;
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public void init() {
        //主页面底部选项卡
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The app_tab array must hold at least four entries, because indexes 0 to 3 are read
        // directly.
        String[] strings = ResourcesUtils.getStrings(R.array.app_tab);
        mTabEntities.add(new TabEntity(strings[0], R.drawable.ic_tab1_p, R.drawable.ic_tab1_n));
        mTabEntities.add(new TabEntity(strings[1], R.drawable.ic_tab2_p, R.drawable.ic_tab2_n));
        mTabEntities.add(new TabEntity(strings[2], R.drawable.ic_tab3_p, R.drawable.ic_tab3_n));
        mTabEntities.add(new TabEntity(strings[3], R.drawable.ic_tab5_p, R.drawable.ic_tab5_n));
        appCtlPlace.setTabData(mTabEntities);
        appCtlPlace.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab does not switch by itself. The switch goes through
                // setChioceItem, which may still refuse it and reset the tab bar.
                setChioceItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Shows the home page as the first page. This also seeds position with 0.
        setChioceItem(0);

        // Runs after the tab bar and home page exist, so any resulting tab switch has views and a
        // transaction target.
        MyReceiver.getPush(activity, getArguments());
    }

    /**
     * 选择某项
     */
    public void setChioceItem(int index) {
        // Any tab other than home pauses the video player, so playback does not continue behind a
        // hidden page.
        if (index != 0) {
            JZVideoPlayer.goOnPlayOnPause();
        }
        // Tabs 2 and 3 require a login. If the check fails, the tab bar is put back to the
        // previous position and no transaction is started.
        if (index > 1) {
            if (!UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                appCtlPlace.setCurrentTab(position);
                return;
            }

        }
        appCtlPlace.setCurrentTab(index);
        position = index;

        //开启事务
        FragmentManager fragmentManager = getChildFragmentManager();
        // One transaction hides every page that exists and then adds or shows the target, so only
        // one page is visible after commit.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //隐藏所有fragment
        hideFragments(ft);
        switch (index) {
            case 0:
                if (homeFrament == null) {
                    homeFrament = new HomeFragment();
                    // The page name is used as the fragment tag inside the child fragment manager.
                    ft.add(R.id.fragment_layout, homeFrament, homeFrament.getPageName());
                } else {
                    ft.show(homeFrament);
                }
                homeFrament.setImmersionBar();
                break;
            case 1:
                if (taskFragment == null) {
                    taskFragment = new Task2Fragment();
                    Bundle bundle = new Bundle();
                    // The index is put into the arguments only when the task page is first
                    // created. Later values set through setTask do not reach an existing instance
                    // through this bundle.
                    bundle.putInt("index", taskIndex);
                    taskFragment.setArguments(bundle);
                    ft.add(R.id.fragment_layout, taskFragment, taskFragment.getPageName());
                } else {
                    ft.show(taskFragment);
                }
                taskFragment.setImmersionBar();
                break;
            case 2:
                if (creationFragment == null) {
                    creationFragment = new CreationFragment();
                    Bundle bundle = new Bundle();
                    // As with the task page, task_type is handed over only when the creation page
                    // is first built.
                    bundle.putInt("task_type", task_type);
                    creationFragment.setArguments(bundle);
                    ft.add(R.id.fragment_layout, creationFragment, creationFragment.getPageName());
                } else {
                    ft.show(creationFragment);
                }
                creationFragment.setImmersionBar();
                break;
            case 3:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    ft.add(R.id.fragment_layout, personalFragment, personalFragment.getPageName());
                } else {
                    ft.show(personalFragment);
                }
                personalFragment.setImmersionBar();
                break;
        }
        // 提交事务
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction ft) {
        // Null checks skip pages that were never created, so hiding is valid before every tab has
        // been visited.
        if (homeFrament != null) ft.hide(homeFrament);
        if (taskFragment != null) ft.hide(taskFragment);
        if (creationFragment != null) ft.hide(creationFragment);
        if (personalFragment != null) ft.hide(personalFragment);
    }

    //用户信息变化，未登录时回到首页
    @Subscriber(tag = "USERINFO")
    public void login(LoginBean loginBean) {
        // Any user-info event that leaves the user logged out sends the screen back to home, away
        // from the login-only tabs.
        if (!UserInfoManager.getInstance().isLogIn())
            setChioceItem(0);
    }

    //切换到任务页面
    @Subscriber(tag = "TASK")
    public void setTask(int index) {
        // The index is stored before switching, so that a task page created by this switch
        // receives it in its arguments.
        taskIndex = index;
        setChioceItem(1);
    }

    /**
     * Value passed to the creation page on creation. It is set by submit_sign_order just before it
     * switches to tab 2.
     */
    private int task_type;

    //切换到创作页面
    @Subscriber(tag = "submit_sign_order")
    public void submit_sign_order(int s) {
        task_type = s;
        setChioceItem(2);
    }

    //切换到个人页面
    @Subscriber(tag = "UNION")
    public void setUnion(String index) {
        // The string payload is not used. The event only selects the personal tab, which is still
        // subject to the login check.
        setChioceItem(3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, the shared HttpManager instance is told that this fragment is
        // being destroyed.
        HttpManager.getInstance().onDestroy();
    }

}

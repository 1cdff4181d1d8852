/*
 * Hosts five child fragments behind a bottom tab bar and switches between them. Each child is
 * created the first time its tab is chosen, and every later switch hides the others and shows it.
 * Tabs 2 to 4 need a logged-in user. The bar has two looks, one for tab 0 and one for the rest,
 * and children restyle it through the setBackgrounColor callback. Event-bus subscribers switch
 * tabs from elsewhere. The presenter's settings result leads to a storage permission request,
 * video SDK setup, an optional update prompt and, when no update is shown, a reward check.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.brirolin.baselib.APP;
import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.MyReceiver;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.bean.RewardBean;
import com.brirolin.baselib.bean.SettingsBean;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.flycotablayout.TabEntity;
import com.brirolin.baselib.flycotablayout.listener.CustomTabEntity;
import com.brirolin.baselib.flycotablayout.listener.OnTabSelectListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.HttpManager;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.VersionUpdateUtils;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.dialog.RewardDialog;
import com.brirolin.goshow.ui.listener.PlaceholderListener;
import com.brirolin.goshow.ui.presenter.PlaceholderPresenter;
import com.rd.veuisdk.SdkEntry;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class Placeholder2Fragment extends BaseFragment implements PlaceholderListener.View, PlaceholderListener.OnBackgrounColor {

    /**
     * Filled and cleared by Placeholder2Fragment_ViewBinding.
     */
    @BindView(R.id.app_ctl_place)
    CommonTabLayout appCtlPlace;
    /**
     * Tab entries for the tab-0 look; each entry uses the same drawable whether selected or not.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Tab entries for the look used on tabs 1 to 4, with separate selected and unselected icons.
     */
    private ArrayList<CustomTabEntity> mTabEntities2;

    private HomeFragment homeFragment;
    private Task2Fragment taskFragment;
    private CreationFragment creationFragment;
    private PromotionFragment promotionFragment;
    private PersonalFragment personalFragment;

    /**
     * Index of the tab whose fragment is actually shown. It picks the tab bar's look and is where
     * the bar snaps back when a login check fails.
     */
    private int position = 0;

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_placeholder2;
    }

    @Override
    protected PlaceholderListener.Presenter getP() {
        return (PlaceholderListener.Presenter) super.getP();
    }

    @Override
    public void init() {

        mTabEntities = new ArrayList<>();
        // The app_tab array must hold at least five strings, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] strings = ResourcesUtils.getStrings(R.array.app_tab);
        mTabEntities.add(new TabEntity(strings[0], R.drawable.ic_tab1_p2, R.drawable.ic_tab1_p2));
        mTabEntities.add(new TabEntity(strings[1], R.drawable.ic_tab2_n2, R.drawable.ic_tab2_n2));
        mTabEntities.add(new TabEntity(strings[2], R.drawable.ic_tab3_n2, R.drawable.ic_tab3_n2));
        mTabEntities.add(new TabEntity(strings[3], R.drawable.ic_tab4_n2, R.drawable.ic_tab4_n2));
        mTabEntities.add(new TabEntity(strings[4], R.drawable.ic_tab5_n2, R.drawable.ic_tab5_n2));

        mTabEntities2 = new ArrayList<>();
        mTabEntities2.add(new TabEntity(strings[0], R.drawable.ic_tab1_n, R.drawable.ic_tab1_n));
        mTabEntities2.add(new TabEntity(strings[1], R.drawable.ic_tab2_p, R.drawable.ic_tab2_n));
        mTabEntities2.add(new TabEntity(strings[2], R.drawable.ic_tab3_p, R.drawable.ic_tab3_n));
        mTabEntities2.add(new TabEntity(strings[3], R.drawable.ic_tab4_p, R.drawable.ic_tab4_n));
        mTabEntities2.add(new TabEntity(strings[4], R.drawable.ic_tab5_p, R.drawable.ic_tab5_n));

        // position is still 0 here, so the bar starts with the tab-0 look.
        setTabData();

        appCtlPlace.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setChioceItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Opens on tab 0, which needs no login.
        setChioceItem(0);

        // The results come back through start(SettingsBean) and error(int), which implement
        // PlaceholderListener.View.
        getP().start(getPageName());
        MyReceiver.getPush(activity, getArguments());

    }

    /**
     * Uses opaque white selected text and the first icon set when position is 0, and dark text
     * with the second set otherwise. Changing position alone does not restyle the bar; this runs
     * from init and from setBackgrounColor.
     */
    public void setTabData() {
        if (position == 0) {
            appCtlPlace.setTextSelectColor(0xffffffff);
            appCtlPlace.setTextUnselectColor(ResourcesUtils.getColor(R.color.caaaaaa));
            appCtlPlace.setTabData(mTabEntities);
        } else {
            appCtlPlace.setTextSelectColor(ResourcesUtils.getColor(R.color.c333333));
            appCtlPlace.setTextUnselectColor(ResourcesUtils.getColor(R.color.c999999));
            appCtlPlace.setTabData(mTabEntities2);
        }
    }

    /**
     * Any index other than 1 first pauses a playing Jzvd video. Indexes above 1 then pass the
     * login check, and the shown fragment is swapped in a single transaction.
     */
    public void setChioceItem(int index) {

        if (index != 1) {
            Jzvd.goOnPlayOnPause();
        }

        // When this fails, the bar is moved back to position because a tap has already highlighted
        // the new tab. Example: on tab 1, a logged-out user taps tab 3, the bar returns to 1,
        // position stays 1 and no transaction runs.
        if (index > 1 && !UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
            appCtlPlace.setCurrentTab(position);
            return;
        }

        // Needed for calls from the event subscribers, which do not go through the tab bar.
        appCtlPlace.setCurrentTab(index);
        position = index;
        // The child manager keeps these fragments owned by this fragment rather than by the
        // activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Hiding every existing child first means only the selected one is visible after commit.
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    homeFragment.setBackgrounColor(this);
                    fragmentTransaction.add(R.id.fragment_layout, homeFragment, homeFragment.getPageName());
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                // Each selection reapplies the shown fragment's immersion bar setting, whether the
                // fragment is new or reused.
                homeFragment.setImmersionBar();
                break;
            case 1:
                if (taskFragment == null) {
                    taskFragment = new Task2Fragment();
                    taskFragment.setBackgrounColor(this);
                    Bundle bundle = new Bundle();
                    // taskIndex reaches Task2Fragment only when it is first created; later values
                    // are not passed to an existing instance here.
                    bundle.putInt("index", taskIndex);
                    taskFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fragment_layout, taskFragment, taskFragment.getPageName());
                } else {
                    fragmentTransaction.show(taskFragment);
                }
                taskFragment.setImmersionBar();
                break;
            case 2:
                if (creationFragment == null) {
                    creationFragment = new CreationFragment();
                    creationFragment.setBackgrounColor(this);
                    Bundle bundle = new Bundle();
                    // Like taskIndex, task_type is only handed over on first creation of
                    // CreationFragment.
                    bundle.putInt("task_type", task_type);
                    creationFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fragment_layout, creationFragment, creationFragment.getPageName());
                } else {
                    fragmentTransaction.show(creationFragment);
                }
                creationFragment.setImmersionBar();
                break;
            case 3:
                if (promotionFragment == null) {
                    promotionFragment = new PromotionFragment();
                    promotionFragment.setBackgrounColor(this);
                    fragmentTransaction.add(R.id.fragment_layout, promotionFragment, promotionFragment.getPageName());
                } else {
                    fragmentTransaction.show(promotionFragment);
                }
                promotionFragment.setImmersionBar();
                break;
            case 4:
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment();
                    personalFragment.setBackgrounColor(this);
                    fragmentTransaction.add(R.id.fragment_layout, personalFragment, personalFragment.getPageName());
                } else {
                    fragmentTransaction.show(personalFragment);
                }
                personalFragment.setImmersionBar();
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost of the change possibly not surviving a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setBackgrounColor() {
        if (position == 0) {
            appCtlPlace.setBackgroundResource(R.color.c22000000);
        } else {
            appCtlPlace.setBackgroundResource(R.color.cffffff);
        }
        setTabData();
    }

    /**
     * Only children that have been created are hidden; null fields are skipped.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (promotionFragment != null)
            ft.hide(promotionFragment);
        if (homeFragment != null)
            ft.hide(homeFragment);
        if (creationFragment != null)
            ft.hide(creationFragment);
        if (taskFragment != null)
            ft.hide(taskFragment);
        if (personalFragment != null) {
            ft.hide(personalFragment);
        }
    }

    @Subscriber(tag = "USERINFO")
    public void login(LoginBean loginBean) {
        // After a user-info event with nobody logged in, it returns to tab 0, which needs no
        // login.
        if (!UserInfoManager.getInstance().isLogIn()) {
            setChioceItem(0);
        }
    }

    /**
     * Set by the TASK event and defaults to 0; it is read only when Task2Fragment is built.
     */
    private int taskIndex;

    @Subscriber(tag = "TASK")
    public void setTask(int taskIndex) {
        this.taskIndex = taskIndex;
        // Stores the value and switches to tab 0, not to the task tab.
        setChioceItem(0);
    }

    @Subscriber(tag = "FIND")
    public void setFind(int taskIndex) {
        // Switches to tab 1, which needs no login.
        setChioceItem(1);
    }

    /**
     * Set by the submit_sign_order event and defaults to 0.
     */
    private int task_type;

    @Subscriber(tag = "submit_sign_order")
    public void submit_sign_order(int task_type) {
        this.task_type = task_type;
        // Tab 2 needs login, so for a logged-out user the value is stored but the tab does not
        // change.
        setChioceItem(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown.
        HttpManager.getInstance().onDestroy();
    }

    @Override
    protected IPresent newP() {
        return new PlaceholderPresenter(this);
    }

    @Override
    public void start(SettingsBean bean) {
        if (bean == null || bean.getCurrent_list() == null)
            return;

        AcpUtils.request(activity, new AcpListener() {
            @Override
            public void onGranted() {
                if (!SdkEntry.mIsInitialized) {
                    APP.getInstance().initializeSdk();
                }
                try {
                    SdkEntry.deleteDraft(getActivity());// 删除草稿
                } catch (Exception e) {
                    e.printStackTrace();
                }

                boolean shown = VersionUpdateUtils.showUpdate(activity, bean.getCurrent_list(), bean.getHistory_list(), false);
                if (!shown) {
                    getP().reward_status(getPageName());
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastShort(R.string.refusal_permissions);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    public void error(int code) {
        AcpUtils.request(activity, new AcpListener() {
            @Override
            public void onGranted() {
                if (!SdkEntry.mIsInitialized) {
                    APP.getInstance().initializeSdk();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastShort(R.string.refusal_permissions);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void reward_status(RewardBean rewardBean) {
        // The dialog appears only for a non-null bean with status 1 while no user is logged in.
        if (rewardBean != null && rewardBean.getStatus() == 1 && !UserInfoManager.getInstance().isLogIn()) {
            RewardDialog rewardDialog = new RewardDialog(activity);
            rewardDialog.show();
            rewardDialog.setText(rewardBean.getTitle(), rewardBean.getContent(), rewardBean.getThumb());
        }

    }


}

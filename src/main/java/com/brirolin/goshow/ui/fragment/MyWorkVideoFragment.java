/*
 * Lists one user's works in a MyRecyclerView of HomeSubitemItem rows and keeps Jzvd video playback
 * in step with the page lifecycle. init reads the user id and registers a listener whose ladData
 * asks MyWorkPresenter for data. It then calls autoRefresh with pull-to-refresh turned off.
 * Responses arrive in my_works_list and go to setData. Playback pauses when the page hides, when
 * the activity or fragment pauses, and when a load starts; all players are reset when the activity
 * is destroyed.
 */
package com.brirolin.goshow.ui.fragment;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.MyWorkBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.item.HomeSubitemItem;
import com.brirolin.goshow.ui.listener.MyWorkListener;
import com.brirolin.goshow.ui.presenter.MyWorkPresenter;

public class MyWorkVideoFragment extends BaseFragment implements MyWorkListener.View {
    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<HomeBean> appHomesubMrv;
    private String userId;

    @Override
    protected IPresent newP() {
        return new MyWorkPresenter(this);
    }

    @Override
    protected MyWorkListener.Presenter getP() {
        return (MyWorkListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.myrecyclerview;
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        if (!isVisible) {
            Jzvd.goOnPlayOnPause();
        }
    }


    @Override
    public void init() {
        this.userId = getArguments().getString(MyWorkFragment.USERID_TAG, UserInfoManager.getInstance().getUserId());

        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new HomeSubitemItem(activity, 1);
            }

            @Override
            public void ladData(boolean isLoadMore) {
                // Stops any playing video before the list contents change.
                Jzvd.goOnPlayOnPause();
                // When isLoadMore is true, the id of the last loaded item is passed as the third
                // argument.
                getP().my_works_list(getPageName(), userId, isLoadMore ? appHomesubMrv.getAdapter().getItem(appHomesubMrv.getAdapter().getCount() - 1).getId() : "");
            }
        });
        appHomesubMrv.setEnableRefresh(false);
        appHomesubMrv.autoRefresh();
    }

    @Override
    public void my_works_list(ListBean<HomeBean> listBean) {
        appHomesubMrv.setData(listBean);
    }

    @Override
    public void works_header(MyWorkBean myWorkBean) {

    }

    @Override
    public void error(int code) {
        // The response can arrive after unbind has nulled the view field, hence the check.
        if (appHomesubMrv != null) {
            appHomesubMrv.error(code);
        }
    }

    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        Jzvd.goOnPlayOnPause();
    }


    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // Resets every player once the hosting activity is destroyed, going beyond the pauses done
        // in the other callbacks.
        Jzvd.resetAllVideos();
    }
}

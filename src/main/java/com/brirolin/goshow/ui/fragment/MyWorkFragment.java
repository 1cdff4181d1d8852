/*
 * Shows a works page for one user. init takes the user id from the arguments, falling back to the
 * logged-in user, and picks the title by whether that id is the current user. It passes the id to
 * the embedded MyWorkVideoFragment and fires two requests. A TeamItemPresenter with an inline view
 * loads team members into the recycler. MyWorkPresenter's works_header request returns to
 * works_header, which fills the avatar, level, name and counters. startWork opens the page with
 * the id under "userId".
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.MyWorkBean;
import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.MyWorkListener;
import com.brirolin.goshow.ui.listener.TeamItemListener;
import com.brirolin.goshow.ui.presenter.MyWorkPresenter;
import com.brirolin.goshow.ui.presenter.TeamItemPresenter;

public class MyWorkFragment extends BaseFragment implements MyWorkListener.View {
    @BindView(R.id.app_work_head_iv)
    ImageView appWorkHeadIv;
    @BindView(R.id.app_work_head_ivbg)
    ImageView appWorkHeadIvbg;
    @BindView(R.id.app_work_name_tv)
    TextView appWorkNameTv;
    @BindView(R.id.app_per_accumulated_commission_tv)
    TextView appPerAccumulatedCommissionTv;
    @BindView(R.id.app_per_available_commissions_tv)
    TextView appPerAvailableCommissionsTv;
    @BindView(R.id.app_per_account_account_tv)
    TextView appPerAccountAccountTv;
    @BindView(R.id.app_per_commission_ll)
    LinearLayout appPerCommissionLl;
    @BindView(R.id.app_mywork_team_nsrv)
    NoScrollRecyclerView appMyworkTeamNsrv;

    /**
     * Argument key that is also read by MyWorkVideoFragment; startWork writes the same literal
     * "userId".
     */
    public static final String USERID_TAG = "userId";
    private MyWorkVideoFragment videoFragment;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * A second presenter, used only for the team list and separate from the one newP supplies; its
     * results go to the anonymous view built in init.
     */
    TeamItemPresenter presenter;

    public MyWorkFragment() {
    }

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
    public int layoutViewId() {
        return R.layout.app_fragment_mywork;
    }

    @Override
    public void init() {
        // Uses the logged-in user's id when the key is absent or holds null.
        this.userId = getArguments().getString(USERID_TAG, UserInfoManager.getInstance().getUserId());
        actionBar.setTitleText(UserInfoManager.getInstance().getUserId().equals(userId) ? "我的作品" : "Ta的作品");
        actionBar.setLeftViewListener(v -> popPage());

        // The video list is a child fragment declared in this layout and found by id; it gets the
        // user id through its arguments, which its own init reads.
        videoFragment = (MyWorkVideoFragment) getChildFragmentManager().findFragmentById(R.id.app_work_fragment);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        videoFragment.setArguments(bundle);

        presenter = new TeamItemPresenter(new TeamItemListener.View() {
            @Override
            public void error(int code) {
            }

            @Override
            public void team_member_list(ListBean<TeamItemBean> listBean) {
                // The layout manager and adapter are rebuilt on every response, so a repeat call
                // replaces the list rather than appending to it.
                appMyworkTeamNsrv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
                BaseRecyclerAdapter<TeamItemBean> adapter = new BaseRecyclerAdapter<TeamItemBean>(activity) {
                    @Override
                    public ViewHolderItme setItme(int viewType) {
                        // Each row reuses TeamItemFragment's TeamItem holder.
                        return new TeamItemFragment.TeamItem(fragment);
                    }
                };
                appMyworkTeamNsrv.setAdapter(adapter);
                adapter.setData(listBean.getList());
            }
        });

        presenter.team_member_list(getPageName(), userId);

        getP().works_header(getTag(), userId);
    }

    @Override
    public void my_works_list(ListBean<HomeBean> listBean) {

    }

    @Override
    public void works_header(MyWorkBean bean) {
        ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getUserinfo().getUseravatar(), appWorkHeadIv, "/120x120");

        // Sets the background image's drawable level to the user's level; which picture appears
        // depends on that drawable's level ranges.
        appWorkHeadIvbg.setImageLevel(bean.getUserinfo().getLevel());
        appWorkNameTv.setText(bean.getUserinfo().getNickname());
        // The three counters show the passed script count, the passed video count and the total
        // creator money from userinfo, in that order.
        appPerAccumulatedCommissionTv.setText(bean.getUserinfo().getPass_script_num());
        appPerAvailableCommissionsTv.setText(bean.getUserinfo().getPass_video_num());
        appPerAccountAccountTv.setText(bean.getUserinfo().getTotal_creater_money());

    }

    @Override
    public void error(int code) {

    }


    /**
     * Opens a new page for the given user; a null id makes init fall back to the logged-in user.
     */
    public static void startWork(Activity activity, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        CorePageManager.getInstance().addActivity(activity, new CorePage(MyWorkFragment.class, bundle));
    }
}

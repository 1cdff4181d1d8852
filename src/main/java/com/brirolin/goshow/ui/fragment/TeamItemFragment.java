/*
 * Shows the current user's team members in a refreshable list under a header card. init wires the
 * action bar, the list callbacks and the header, then calls autoRefresh; the list's ladData asks
 * the presenter for the member list. The view callbacks team_member_list and error then restyle
 * the header and pass the data or error type to the list. A "TEAMUPDATE" event reloads the list.
 * Tapping a row opens TeamMemberFragment with that member's id, while the header button opens it
 * with an empty id.
 */
package com.brirolin.goshow.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.BaseViewHolder;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TeamItemListener;
import com.brirolin.goshow.ui.presenter.TeamItemPresenter;

import org.simple.eventbus.Subscriber;

public class TeamItemFragment extends BaseFragment implements TeamItemListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    MyRecyclerView<TeamItemBean>    appHomesubMrv;



    private TeamHeadView headView;

    /**
     * The presenter is built with this fragment as its view; getP below casts the base class's
     * instance back, so both must name the same presenter type.
     */
    @Override
    protected IPresent newP() {
        return new TeamItemPresenter(this);
    }

    @Override
    protected TeamItemListener.Presenter getP() {
        return (TeamItemListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_messagelist;
    }

    @Override
    public void init() {
        actionBar.setTitleText("我的团队");
        actionBar.setLeftViewListener(v -> popPage());
        // onItem gives each row a new holder bound to this fragment, and ladData ignores isPullUp,
        // so every load requests the whole list for the current user id.
        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new TeamItem(fragment);
            }

            @Override
            public void ladData(boolean isPullUp) {
                getP().team_member_list(getPageName(), UserInfoManager.getInstance().getUserId());
            }
        });
        // Paging is off because ladData always fetches the full list in one request.
        appHomesubMrv.setEnableLoadMore(false);
        appHomesubMrv.getAdapter().setOnRecyclerItemClickListener((v, position) -> {
            // The tapped item is cast to TeamItemBean to read the member id passed to
            // TeamMemberFragment.
            TeamMemberFragment.start(activity, ((TeamItemBean) appHomesubMrv.getAdapter().getItem(position)).getId());
        });
        // headView must exist before autoRefresh, because team_member_list and error both write to
        // its widgets.
        headView = new TeamHeadView(activity);
        appHomesubMrv.getAdapter().addHeaderView(headView.getView());
        appHomesubMrv.autoRefresh();
    }

    /**
     * Example with most_num 5: five members disable the button with a grey background and show the
     * limit text, three members keep it enabled and show the header section, and an empty or null
     * list keeps it enabled but hides the section.
     */
    @Override
    public void team_member_list(ListBean<TeamItemBean> listBean) {
        //判断是否具有创建团队资格
        if (listBean.getList() != null && listBean.getList().size() >= listBean.getMost_num()) {
            headView.appTeamHeadBtn.setBackgroundResource(R.drawable.bg_cdddddd_r);
            headView.appTeamHeadBtn.setEnabled(false);
            headView.appTeamHeadInfoTv.setText("已达到团队演员数量上限");
            headView.appTeamHeadLl.setVisibility(View.VISIBLE);
        }else  if (listBean.getList() != null && listBean.getList().size() > 0) {
            headView.appTeamHeadBtn.setBackgroundResource(R.drawable.bg_ffb443_ff9900_r);
            headView.appTeamHeadBtn.setEnabled(true);
            headView.appTeamHeadInfoTv.setText("继续添加团队成员可以接到更多任务哦！");
            headView.appTeamHeadLl.setVisibility(View.VISIBLE);
        } else {
            headView.appTeamHeadBtn.setBackgroundResource(R.drawable.bg_ffb443_ff9900_r);
            headView.appTeamHeadBtn.setEnabled(true);
            headView.appTeamHeadInfoTv.setText("你暂时还没有团队，赶快添加成员接任务啦");
            headView.appTeamHeadLl.setVisibility(View.GONE);
        }
        // The list receives the data only after the header is styled, and this happens in every
        // branch, including a null list.
        appHomesubMrv.setData(listBean);
    }

    @Override
    public void error(int type) {
        // The header is reset to the no-team state before the list shows the error type.
        if (appHomesubMrv != null) {
            headView.appTeamHeadBtn.setBackgroundResource(R.drawable.bg_ffb443_ff9900_r);
            headView.appTeamHeadBtn.setEnabled(true);
            headView.appTeamHeadInfoTv.setText("你暂时还没有团队，赶快添加成员接任务啦");
            headView.appTeamHeadLl.setVisibility(View.GONE);
            appHomesubMrv.error(type);
        }
    }

    /**
     * Any String posted under this tag triggers a reload, and its content is never read.
     */
    @Subscriber(tag = "TEAMUPDATE")
    public void updateTeam(String update) {
        appHomesubMrv.autoRefresh();
    }

    /**
     * The header is an inner class so that its button listener can reach the fragment's activity.
     */
    class TeamHeadView extends BaseViewHolder {
        @BindView(R.id.app_team_head_name_tv)
        TextView appTeamHeadNameTv;
        @BindView(R.id.app_team_head_info_tv)
        TextView appTeamHeadInfoTv;
        @BindView(R.id.app_team_head_btn)
        TextView appTeamHeadBtn;
        @BindView(R.id.app_team_head_ll)
        LinearLayout appTeamHeadLl;

        public TeamHeadView(Context context) {
            super(context);
        }

        @Override
        public int layoutViewId() {
            return R.layout.app_head_teamitem;
        }

        @Override
        public void init() {
            appTeamHeadNameTv.setText("Hi · " + UserInfoManager.getInstance().getPersonalBean().getNickname());
            // An empty id is passed here, while row clicks pass a member's id.
            appTeamHeadBtn.setOnClickListener(v -> TeamMemberFragment.start(TeamItemFragment.this.activity, ""));

        }
    }

    /**
     * The holder keeps the fragment so that avatar loading is tied to the fragment through Glide.
     */
    static class TeamItem extends ViewHolderItme<TeamItemBean> {
        @BindView(R.id.app_item_team_head_iv)
        ImageView appItemTeamHeadIv;
        @BindView(R.id.app_item_team_leve_iv)
        ImageView appItemTeamLeveIv;
        @BindView(R.id.app_item_team_name_tv)
        TextView appItemTeamNameTv;
        @BindView(R.id.app_item_team_age_tv)
        TextView appItemTeamAgeTv;
        @BindView(R.id.app_item_team_join_tv)
        TextView appItemTeamJoinTv;
        private Fragment mFragment;

        public TeamItem(Fragment fragment) {
            mFragment = fragment;
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_team;
        }

        @Override
        public void handleData(TeamItemBean data, int position, int type) {
            ImageUtils.loadImageCircle(GlideApp.with(mFragment), data.getUseravatar(), appItemTeamHeadIv);
            // The actor level selects the drawable level of the level icon.
            appItemTeamLeveIv.setImageLevel(data.getActor_level());
            appItemTeamNameTv.setText(data.getNickname());
            // Sex value 2 shows 女, and any other value shows 男; the age title follows a slash.
            appItemTeamAgeTv.setText((data.getSex()==2?"女":"男") + "/" + data.getAge().getTitle());
            // Shows the join count and the pass count, for example 参演4/通过2.
            appItemTeamJoinTv.setText("参演"+data.getJoin_num()+"/通过"+data.getPass_num());
        }
    }

}

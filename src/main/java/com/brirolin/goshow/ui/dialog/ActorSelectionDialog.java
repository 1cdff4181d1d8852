/*
 * A dialog that assigns team members to each actor slot of a task. setPerformer fills the top list
 * with slots, and the presenter loads the user's team members into teamItemBeans. setTeamData then
 * shows, in the bottom grid, only members whose sex and age id match the slot at index, marking
 * those already used by other slots. Clicking a slot moves index and rebuilds the grid. Clicking a
 * free member puts it into, or takes it out of, that slot. save joins all slot ids with commas for
 * the listener. Failures and empty matches switch the LoadingLayout to an error state with a retry
 * or add action.
 */
package com.brirolin.goshow.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TeamItemListener;
import com.brirolin.goshow.ui.presenter.TeamItemPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActorSelectionDialog extends BaseDialog implements TeamItemListener.View {
    @BindView(R.id.app_dialog_actor_nrv1)
    NoScrollRecyclerView appDialogActorNrv1;
    @BindView(R.id.app_dialog_actor_tv)
    TextView appDialogActorTv;
    @BindView(R.id.app_dialog_actor_nrv2)
    NoScrollRecyclerView appDialogActorNrv2;
    @BindView(R.id.app_dialog_actor_sv)
    ScrollView appDialogActorSv;
    @BindView(R.id.app_dialog_actor_btn)
    TextView appDialogActorBtn;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private TeamItemPresenter presenter;
    /**
     * Top list of actor slots. Each slot's id and avatar are rewritten in place when a member is
     * chosen, and save reads those ids back.
     */
    private BaseRecyclerAdapter<TaskBean.TaskActorBean> adapterPerformer;
    private BaseRecyclerAdapter<TeamItemBean> adapterTeam;
    /**
     * Full member list from the last successful load; setTeamData filters it per slot, and its
     * objects carry the select flags.
     */
    private List<TeamItemBean> teamItemBeans;
    /**
     * Position of the slot being edited. It starts at 0, so the first slot is active until another
     * is clicked.
     */
    private int index;


    public ActorSelectionDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_dialog_actorselection;
    }

    @Override
    public int getWidth() {
        return (int) ResourcesUtils.getDimension(R.dimen.px_600);
    }

    @Override
    public int getHeight() {
        // Height is the sum of two dimensions, px_600 plus px_300.
        return (int) ResourcesUtils.getDimension(R.dimen.px_600)+(int) ResourcesUtils.getDimension(R.dimen.px_300);
    }

    @Override
    public void init() {
        appDialogActorNrv1.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getContext()));
        adapterPerformer = new BaseRecyclerAdapter<TaskBean.TaskActorBean>(getContext()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new TaskPerformerItem();
            }
        };
        adapterPerformer.setOnRecyclerItemClickListener((view, position) -> {
            // The slot becomes current before the refresh, since TaskPerformerItem highlights the
            // row whose pos equals index.
            index = position;
            // The prompt counts slots from 1, so position 0 is shown as actor 1.
            appDialogActorTv.setText("点击选择演员" + (position + 1) + "的出镜成员");
            adapterPerformer.notifyDataSetChanged();
            // The grid is rebuilt because each slot may require a different sex and age.
            setTeamData();
        });
        appDialogActorNrv1.setAdapter(adapterPerformer);
        presenter = new TeamItemPresenter(this);
        appDialogActorNrv2.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(getContext(), 3));
        adapterTeam = new BaseRecyclerAdapter<TeamItemBean>(getContext()) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new TeamItem();
            }
        };
        adapterTeam.setOnRecyclerItemClickListener((view, position) -> {
            // Members flagged select are already used by another slot, so clicks on them are
            // ignored.
            if(!adapterTeam.getItem(position).isSelect()) {
                // Clicking the member already in this slot empties the slot's id and avatar; any
                // other member replaces the slot's previous occupant.
                if (adapterTeam.getItem(position).getId().equals(adapterPerformer.getItem(index).getId())) {
                    adapterPerformer.getItem(index).setId("");
                    adapterPerformer.getItem(index).setUseravatar("");
                } else {
                    adapterPerformer.getItem(index).setId(adapterTeam.getItem(position).getId());
                    adapterPerformer.getItem(index).setUseravatar(adapterTeam.getItem(position).getUseravatar());
                }
                // Both lists refresh: the top shows the new avatar, and the grid moves its radio
                // mark via the id comparison in TeamItem.
                adapterPerformer.notifyDataSetChanged();
                adapterTeam.notifyDataSetChanged();
            }
        });
        appDialogActorNrv2.setAdapter(adapterTeam);
        presenter = new TeamItemPresenter(this);
        // Requests the current user's team members; the presenter answers through team_member_list
        // or error.
        presenter.team_member_list(getClass().getSimpleName(), UserInfoManager.getInstance().getUserId());
        appDialogActorBtn.setOnClickListener(v -> {
            save();
        });
    }

    /**
     * 确认
     */
    private void save() {
        // Any slot with an empty id shows a toast and returns without calling the listener or
        // closing. Otherwise the ids are joined in slot order, e.g. "a", "b", "c" gives "a,b,c".
        // An empty list sends "".
        List<TaskBean.TaskActorBean> data = adapterPerformer.getData();
        String actor = "";
        for (int i = 0; i < data.size(); i++) {
            if (!EmptyUtils.isNotEmpty(data.get(i).getId())) {
                ToastUtils.toastShort("出镜成员不能为空!");
                return;
            } else {
                if (EmptyUtils.isEmpty(actor)) {
                    actor = data.get(i).getId();
                } else {
                    actor = actor + "," + data.get(i).getId();
                }
            }
        }
        if (listener != null) {
            listener.onDetermine(actor);
        }
        dismiss();
    }

    /**
     * 演员
     */
    public void setPerformer(List<TaskBean.TaskActorBean> list, int type) {
        // For a null or empty list, only the retry text and action are prepared here; the error
        // state is not shown by this method.
        if (adapterPerformer == null||list==null||list.size()<=0) {
            loading.setRetryText("加载失败，点击重试");
            loading.setErrorText("无网络连接，请检查您的网络");
            loading.setRetryListener(v -> {
                loading.showLoading();
                presenter.team_member_list(getClass().getSimpleName(), UserInfoManager.getInstance().getUserId());
            });
        }
        adapterPerformer.setData(list);
        if(appDialogActorBtn!=null) {
            // Only type 1 relabels the button; other values keep the layout's text.
            if(type==1)appDialogActorBtn.setText("确认演员");
        }
    }

    /**
     * 出镜成员
     */
    @Override
    public void team_member_list(ListBean<TeamItemBean> listBean) {
        // Replaces the stored list before filtering, so a retry result fully overwrites the old
        // members.
        teamItemBeans = listBean.getList();
        setTeamData();
    }

    @Override
    public void error(int code) {
        // 301002 is also what setTeamData passes when no member fits the slot. Both codes offer an
        // add action that reports "add" to the listener and closes the dialog.
        if (code == 301002 || code == 301001) {
            loading.setRetryText("去添加");
            loading.setErrorText("你暂时还没有符合任务的团队成员，赶快添加成员接任务啦");
            loading.setRetryListener(v -> {
                if (listener != null) {
                    listener.onDetermine("add");
                }
                dismiss();
            });
        } else {
            loading.setRetryText("加载失败，点击重试");
            loading.setErrorText("无网络连接，请检查您的网络");
            // Other codes get a retry that shows loading and requests the member list again.
            loading.setRetryListener(v -> {
                loading.showLoading();
                presenter.team_member_list(getClass().getSimpleName(), UserInfoManager.getInstance().getUserId());
            });
        }
        // Runs for every code, after the retry text and action above are in place.
        loading.showError();
    }

    public void setTeamData() {
        List<TeamItemBean> list = new ArrayList<>();
        // Matching needs equal sex and equal age id with the current slot, so this needs
        // teamItemBeans already loaded.
        TaskBean.TaskActorBean item = adapterPerformer.getItem(index);
        for (int i = 0; i < teamItemBeans.size(); i++) {
            if (teamItemBeans.get(i).getSex() == item.getSex() && teamItemBeans.get(i).getAge().getId().equals(item.getAge().getId())) {
                // Every matching member is unflagged first, so marks left from a previously viewed
                // slot do not carry over.
                teamItemBeans.get(i).setSelect(false);
                list.add(teamItemBeans.get(i));
            }
        }
        if(list.size()>0){
            // Marks members already used by other slots, skipping the current one. Example: slots
            // hold ids A, B and empty while index is 2, and matches are A and C; A gets marked and
            // C stays free.
            for (int i = 0; i < adapterPerformer.getData().size(); i++) {
                for (int j = 0; j <list.size() ; j++) {
                    if(i!=index&&list.get(j).getId().equals(adapterPerformer.getData().get(i).getId())){
                        list.get(j).setSelect(true);
                        break;
                    }
                }
            }
            adapterTeam.setData(list);
            loading.showContent();
        }else {
            // No member fits this slot, so the "add" error state is shown instead of an empty
            // grid.
            error(301002);
        }
    }

    /**
     * 出镜成员
     */
    class TeamItem extends ViewHolderItme<TeamItemBean> {

        @BindView(R.id.app_item_team_head_radio)
        ImageView appItemTeamHeadRadio;//头像选择
        @BindView(R.id.app_item_team_head_iv)
        ImageView appItemTeamHeadIv;//头像
        @BindView(R.id.app_item_team_leve_iv)
        ImageView appItemTeamLeveIv;//等级
        @BindView(R.id.app_item_team_name_tv)
        TextView appItemTeamNameTv;//名称

        @Override
        public int getContentViewId() {
            return R.layout.app_item_team2;
        }

        @Override
        public void handleData(TeamItemBean data, int pos, int itemType) {
            // Loads the member's avatar as a circle into the cell.
            ImageUtils.loadImageCircle(GlideApp.with(ActorSelectionDialog.this.getContext()), data.getUseravatar(), appItemTeamHeadIv);
            appItemTeamLeveIv.setImageLevel(data.getActor_level());
            appItemTeamNameTv.setText(data.getNickname());
            // The radio shows selected when this member fills the current slot. Members used by
            // other slots also show selected below, but with a different background.
            appItemTeamHeadRadio.setSelected(data.getId().equals(adapterPerformer.getItem(index).getId()));
            if (data.isSelect()) {
                appItemTeamHeadRadio.setSelected(true);
                mItemView.setBackgroundResource(R.drawable.bg_cf6f6f6_r10);
            } else {
                mItemView.setBackgroundResource(R.drawable.bg_cf2f2f2_r10_line);
            }
        }
    }

    /**
     * 演员
     */
    class TaskPerformerItem extends ViewHolderItme<TaskBean.TaskActorBean> {

        @BindView(R.id.app_item_taskperformer_sex_iv)
        ImageView appItemTaskperformerSexIv;
        @BindView(R.id.app_item_taskperformer_age_tv)
        TextView appItemTaskperformerAgeTv;
        @BindView(R.id.app_item_taskperformer_tv)
        TextView appItemTaskperformerTv;//名称

        @Override
        public int getContentViewId() {
            return R.layout.app_item_taskperformer2;
        }

        @Override
        public void handleData(TaskBean.TaskActorBean data, int pos, int itemType) {
            // The label counts from 1, matching the prompt set when a slot is clicked.
            appItemTaskperformerTv.setText("演员" + (pos + 1));
            // The avatar is shown only when both id and avatar are non-empty. Otherwise the slot
            // shows a sex icon: 1 gives the male drawable, and any other value gives the female
            // one.
            if (EmptyUtils.isNotEmpty(data.getId())&&EmptyUtils.isNotEmpty(data.getUseravatar())) {
                ImageUtils.loadImageCircle(GlideApp.with(ActorSelectionDialog.this.getContext()), data.getUseravatar(), appItemTaskperformerSexIv,"/100x100");
            } else {
                if (data.getSex() == 1) {
                    appItemTaskperformerSexIv.setImageResource(R.drawable.ic_male2);
                } else {
                    appItemTaskperformerSexIv.setImageResource(R.drawable.ic_female2);
                }
            }
            appItemTaskperformerAgeTv.setText(data.getAge().getTitle());
            // Highlights only the slot being edited, which is why slot clicks refresh the whole
            // list.
            if (index == pos) {
                mItemView.setBackgroundResource(R.drawable.bg_cff9900_r10_line);
            } else {
                mItemView.setBackgroundResource(R.drawable.bg_cfafafa_r10);
            }
        }
    }
}

/*
 * Shows a two-column grid of task cards with a help header, in one of two variants chosen by the
 * "index" argument. init reads the index and configures paging, row creation, loading and clicks
 * on the MyHeadRecyclerView. It then starts a refresh and adds the header. Loading goes through
 * TaskSubitem2Presenter, which reports back through setData or error. TaskSubItem renders each
 * TaskBean2 and reads the outer index to pick its style, so index is set before the refresh that
 * binds any row.
 */
package com.brirolin.goshow.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.NewHelpBean;
import com.brirolin.baselib.bean.TaskBean2;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.MyHeadRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.adapetr.TaskSubHeadViewHolder;
import com.brirolin.goshow.ui.listener.TaskSubitemListener2;
import com.brirolin.goshow.ui.presenter.TaskSubitem2Presenter;

import java.util.ArrayList;
import java.util.List;

public class TaskSubitem2Fragment extends BaseFragment implements TaskSubitemListener2.View {

    @BindView(R.id.app_homesub_mrv)
    MyHeadRecyclerView<TaskBean2> appHomesubMrv;
    private int index;
    private String title;

    @Override
    protected IPresent newP() {
        // The presenter receives this fragment as its view, so TaskHall results come back through
        // setData and error.
        return new TaskSubitem2Presenter(this);
    }

    @Override
    protected TaskSubitemListener2.Presenter getP() {
        // Narrows the base presenter to the TaskSubitemListener2 contract so that TaskHall can be
        // called on it.
        return (TaskSubitemListener2.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_tasksubitem2;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        // A missing arguments bundle throws here. A missing "index" key reads as 0, which takes
        // the non-2 path everywhere.
        index = getArguments().getInt("index");
        // Only index 2 pages; any other index loads a single page per refresh.
        appHomesubMrv.setEnableLoadMore(2 == index);
        appHomesubMrv.getRecyclerView().setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, 2));
        appHomesubMrv.setOnRecyclerViewListener(new MyHeadRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme<TaskBean2> onItem() {
                return new TaskSubItem();
            }

            @Override
            public void ladData(boolean isLoadMore) {
                // When isLoadMore is true, the last loaded item's pageid is sent. At least one item
                // must already be present, or getItem receives -1.
                if (isLoadMore) {
                    // The second argument is "5" when index is 2 and "6" for any other index; for
                    // example, index 0 sends "6".
                    getP().TaskHall(getPageName(), String.valueOf(index != 2 ? 6 : 5), appHomesubMrv.getAdapter().getItem(appHomesubMrv.getAdapter().getCount() - 1).getPageid());
                } else {
                    // A refresh sends an empty page id in place of the last item's id.
                    getP().TaskHall(getPageName(), String.valueOf(index != 2 ? 6 : 5), "");
                }
            }
        });
        appHomesubMrv.getAdapter().setOnRecyclerItemClickListener((view, pos) -> {
            // Navigation happens only when the login check passes; otherwise the click does
            // nothing here.
            if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                if (index == 2) {
                    // Index 2 opens its detail screen by the item's client id, while other indexes
                    // open TaskInfo3Fragment by actor type. The two variants therefore key their
                    // detail screens on different fields.
                    TaskInfo2Fragment.start(activity, appHomesubMrv.getAdapter().getItem(pos).getClient_id());
                } else {
                    TaskInfo3Fragment.start(activity, appHomesubMrv.getAdapter().getItem(pos).getActor_type());
                }
            }
        });
        // The refresh is triggered before the header is attached. The header holder is built
        // locally, and only its view is handed to the list.
        appHomesubMrv.autoRefresh();
        TaskSubHeadViewHolder headViewHolder = new TaskSubHeadViewHolder(activity);
        appHomesubMrv.setRecyclerHead(headViewHolder.getView());
        List<NewHelpBean> newHelpBeans = new ArrayList<>();
        newHelpBeans.add(new NewHelpBean(R.drawable.ic_tasksubhead1, "玩法介绍", "1"));
        // The middle two entries switch icon, label and code by index. Index 2 gets the writing
        // and script entries with codes "4" and "0", and other indexes get the filming and editing
        // entries with codes "2" and "3". The first and last entries are shared.
        newHelpBeans.add(new NewHelpBean(index == 2 ? R.drawable.ic_tasksubhead2 : R.drawable.ic_tasksubhead5, index == 2 ? "写作教程" : "拍摄教程", index == 2 ? "4" : "2"));
        newHelpBeans.add(new NewHelpBean(index == 2 ? R.drawable.ic_tasksubhead3 : R.drawable.ic_tasksubhead6, index == 2 ? "剧本范文" : "剪辑教程", index == 2 ? "0" : "3"));
        newHelpBeans.add(new NewHelpBean(R.drawable.ic_tasksubhead4, "活动奖励", "0"));
        headViewHolder.setData(newHelpBeans, String.valueOf(index));
    }

    @Override
    public void setData(ListBean<TaskBean2> s) {
        // The guard covers a response arriving after unbind, which sets appHomesubMrv to null.
        if (appHomesubMrv != null) {
            appHomesubMrv.setData(s);
        }
    }

    @Override
    public void error(int code) {
        if (appHomesubMrv != null) {
            appHomesubMrv.error(code);
        }
    }

    /**
     * Row holder for the grid; as an inner class, it reads the fragment's index to choose between
     * the two card styles.
     */
    class TaskSubItem extends ViewHolderItme<TaskBean2> {
        @BindView(R.id.app_item_task_head_iv)
        ImageView appItemTaskHeadIv;
        @BindView(R.id.app_item_task_name_tv)
        TextView appItemTaskNameTv;
        @BindView(R.id.app_item_task_info_tv)
        TextView appItemTaskInfoTv;
        @BindView(R.id.app_item_task_money_iv)
        ImageView appItemTaskMoneyIv;
        @BindViews({R.id.app_item_creative_form_tv, R.id.app_item_task_adopt_copy_tv, R.id.app_item_task_surplus_copy_tv})
        List<TextView> appItemCreativeFormTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_tasksub2;
        }

        @Override
        public void handleData(TaskBean2 data, int pos, int itemType) {
            if (index == 2) {
                // Index 2 shows a circular thumbnail with a total-approved count, and other
                // indexes show a plain thumbnail with a count of scripts awaiting filming. Both
                // counts come from getCreater_num.
                ImageUtils.loadImageCircle(GlideApp.with(fragment), data.getClient_thumb(), appItemTaskHeadIv, "/100x100");
                appItemTaskInfoTv.setText("累计通过" + data.getCreater_num() + "个");
            } else {
                ImageUtils.loadImage(GlideApp.with(fragment), data.getClient_thumb(), appItemTaskHeadIv, "/100x100");
                appItemTaskInfoTv.setText(data.getCreater_num() + "剧本待拍摄");
            }
            appItemTaskNameTv.setText(data.getClient_name());
            // Each of the three labels shows advertiser entry i if one exists. With two entries,
            // for example, labels 0 and 1 get text and label 2 is hidden.
            for (int i = 0; i < appItemCreativeFormTv.size(); i++) {
                appItemCreativeFormTv.get(i).setVisibility(View.VISIBLE);
                if (data.getAdvertiser().size() > i) {
                    appItemCreativeFormTv.get(i).setVisibility(View.VISIBLE);
                    appItemCreativeFormTv.get(i).setText(data.getAdvertiser().get(i).getCreative_form());
                    // Status 1 gets the highlighted text colour and background; any other status
                    // gets the muted pair.
                    if (1 == data.getAdvertiser().get(i).getStatus()) {
                        appItemCreativeFormTv.get(i).setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                        appItemCreativeFormTv.get(i).setBackgroundResource(R.drawable.bg_cff9900_r4);
                    } else {
                        appItemCreativeFormTv.get(i).setTextColor(ResourcesUtils.getColor(R.color.ca1aab8));
                        appItemCreativeFormTv.get(i).setBackgroundResource(R.drawable.bg_cf2f2f2_r4);
                    }
                } else {
                    appItemCreativeFormTv.get(i).setVisibility(View.GONE);
                }
            }
            // Clearing the image when there is no thumbnail stops a recycled row from keeping the
            // previous item's money icon.
            if (EmptyUtils.isNotEmpty(data.getCreater_money_thumb())) {
                ImageUtils.loadImageNoDefaultImg(GlideApp.with(fragment), data.getCreater_money_thumb(), appItemTaskMoneyIv);
            } else {
                appItemTaskMoneyIv.setImageDrawable(null);
            }
        }
    }
}

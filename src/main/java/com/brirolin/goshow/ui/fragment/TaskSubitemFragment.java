/*
 * Shows one tab of a paged task list: a recycler view whose rows render TaskBean entries, fed by a
 * TaskSubitemPresenter. init reads the tab index from the arguments, installs a load listener and
 * requests a refresh. The listener turns the index, sort order, creative form filter and paging
 * cursor into a TaskHall call. The presenter answers through setData or error. pagetime is shared
 * between a fresh load, which clears it, and setData, which fills it. update swaps order and
 * creative_form and refreshes.
 */
package com.brirolin.goshow.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TaskSubitemListener;
import com.brirolin.goshow.ui.presenter.TaskSubitemPresenter;

public class TaskSubitemFragment extends BaseFragment implements TaskSubitemListener.View {

    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<TaskBean> appHomesubMrv;
    /**
     * Tab position read from the "index" argument. It picks the first two type arguments of every
     * request.
     */
    private int index;
    /**
     * Sort key sent with every request; update replaces it.
     */
    private String order = "surplus_num";
    /**
     * Paging timestamp taken from a response and sent with load-more requests; null or empty while
     * a fresh load is pending.
     */
    private String pagetime;
    /**
     * Creative form filter sent with every request; update replaces it.
     */
    private String creative_form = "0";

    @Override
    protected IPresent newP() {
        return new TaskSubitemPresenter(this);
    }

    @Override
    protected TaskSubitemListener.Presenter getP() {
        return (TaskSubitemListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.myrecyclerview;
    }

    @Override
    public void init() {
        // getArguments() returns null for a fragment created without arguments, so one must be
        // set. A missing "index" key reads as 0.
        index = getArguments().getInt("index");

        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme<TaskBean> onItem() {
                return new TaskSubItem();
            }

            @Override
            public void ladData(boolean isLoadMore) {
                // Type arguments traced: index 0 sends "1" and "3", index 2 sends "1" and "1", and
                // index 3 sends "2" and "0".
                if (isLoadMore) {
                    // With isLoadMore true, the query continues from the stored pagetime and the page
                    // id of the last loaded item. At least one item must already be in the
                    // adapter, or getCount() - 1 is -1.
                    getP().TaskHall(getPageName(), index == 3 ? "2" : "1", String.valueOf(3 - index), order, pagetime,creative_form, appHomesubMrv.getAdapter().getItem(appHomesubMrv.getAdapter().getCount() - 1).getPageid());
                } else {
                    // Cleared before the request goes out, so the response to this fresh load does
                    // not keep the previous listing's value.
                    pagetime = null;
                    getP().TaskHall(getPageName(), index == 3 ? "2" : "1", String.valueOf(3 - index), order, "",creative_form, "");
                }
            }
        });
        // Requests a refresh of the list once the listener is installed.
        appHomesubMrv.autoRefresh();


        appHomesubMrv.getAdapter().setOnRecyclerItemClickListener((view, position) -> {
            // isLogIn receives LoginFragment, and the detail page opens only when it returns true.
            if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                // Opens details by the id of the clicked row's TaskBean.
                TaskInfoFragment.start(activity, appHomesubMrv.getAdapter().getItem(position).getId());
            }
        });

    }

    @Override
    public void setData(ListBean<TaskBean> listBean) {
        // Only the first response after a fresh load sets pagetime. Load-more requests reuse that
        // value until the next fresh load clears it.
        if (EmptyUtils.isEmpty(pagetime)) {
            pagetime = listBean.getPagetime();
        }
        appHomesubMrv.setData(listBean);
    }

    /**
     * The load listener reads order and creative_form on each request, so the new values apply
     * from this refresh on.
     */
    public void update(String order,String creative_form) {
        this.order = order;
        this.creative_form=creative_form;
        appHomesubMrv.autoRefresh();
    }

    public String getOrder() {
        return order;
    }

    public String getCreative_form() {
        return creative_form;
    }

    @Override
    public void error(int code) {

        appHomesubMrv.error(code);
    }

    /**
     * Row holder for one TaskBean. Its views are filled by the matching binding class before
     * handleData runs.
     */
    class TaskSubItem extends ViewHolderItme<TaskBean> {
        @BindView(R.id.app_item_task_head_iv)
        ImageView appItemTaskHeadIv;
        @BindView(R.id.app_item_task_name_tv)
        TextView appItemTaskNameTv;
        @BindView(R.id.app_item_task_type_tv)
        TextView appItemTaskTypeTv;
        @BindView(R.id.app_item_task_info_tv)
        TextView appItemTaskInfoTv;
        @BindView(R.id.app_item_task_money_tv)
        TextView appItemTaskMoneyTv;
        @BindView(R.id.app_item_task_adopt_copy_tv)
        TextView appItemTaskAdoptCopyTv;
        @BindView(R.id.app_item_creative_form_tv)
        TextView appItemCreativeFormTv;
        @BindView(R.id.app_item_task_surplus_copy_tv)
        TextView appItemTaskSurplusCopyTv;

        @Override
        public void handleData(TaskBean data, int pos, int itemType) {
            // Loads the client's avatar into the head view as a circle, with "/100x100" passed
            // through to ImageUtils.
            ImageUtils.loadImageCircle(GlideApp.with(fragment), data.getClient_thumb(), appItemTaskHeadIv, "/100x100");
            appItemTaskNameTv.setText(data.getClient_name());
            appItemTaskInfoTv.setText(data.getTitle());
            appItemTaskMoneyTv.setText("￥" + data.getCreater_money());
            // Both count lines format a number into a string resource, e.g. the check-pass count
            // into adopt_copy.
            appItemTaskAdoptCopyTv.setText(ResourcesUtils.getString(R.string.adopt_copy, data.getCheck_pass_num()));
            appItemTaskSurplusCopyTv.setText(ResourcesUtils.getString(R.string.Surplus_copy, data.getSurplus_num()));
            // Statuses 1 to 4 each set a label and background, and 2, 3 and 4 share one
            // background. For any other status value the label's text and background are not
            // touched.
            if (data.getStatus() == 1) {
                appItemTaskTypeTv.setBackgroundResource(R.drawable.bg_cff9900_r_lt_r);
                appItemTaskTypeTv.setText(R.string.open_up);
            } else if (data.getStatus() == 2) {
                appItemTaskTypeTv.setBackgroundResource(R.drawable.bg_c66666666_r_lt_r);
                appItemTaskTypeTv.setText(R.string.complete);
            } else if (data.getStatus() == 3) {
                appItemTaskTypeTv.setBackgroundResource(R.drawable.bg_c66666666_r_lt_r);
                appItemTaskTypeTv.setText(R.string.Be_overdue);
            } else if (data.getStatus() == 4) {
                appItemTaskTypeTv.setBackgroundResource(R.drawable.bg_c66666666_r_lt_r);
                appItemTaskTypeTv.setText(R.string.suspend);
            }
            appItemCreativeFormTv.setText(data.getCreative_form_title());
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_tasksub;
        }
    }
}

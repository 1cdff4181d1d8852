/*
 * Shows one activity's ranking. The list contains one row per ranked user, and above it sits a
 * header with the current user's own rank and the activity rules. The list's load callback asks
 * the presenter for rank_list with the current task_type and month_time. The presenter answers
 * through setData() or error(). setData() stores the response's info bean, which both the toolbar
 * rule button and the header read. setMonth() replaces month_time and reloads, so the next request
 * uses the new month value.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.BaseViewHolder;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.RankBean;
import com.brirolin.baselib.network.RankingListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.RankingsSubitemListener;
import com.brirolin.goshow.ui.presenter.RankingsSubitemPresenter;

public class RankingsSubitemFragment extends BaseFragment implements RankingsSubitemListener.View {
    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<RankBean> appHomesubMrv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    private String task_type;//任务类型
    private String month_time;//月份
    private ViewHolder viewHolder;
    /**
     * Holds the info part of the last response. It stays null until the first setData(), and the
     * rule button checks for that.
     */
    private RankingListBean.RankingInfoBean bean;

    /**
     * Opens the page only when the user is logged in. The two strings travel in the page bundle
     * and are read back in init().
     */
    public static void start(Activity activity, String task_type, String month_time) {
        if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
            Bundle bundle = new Bundle();
            bundle.putString("task_type", task_type);
            bundle.putString("month_time", month_time);
            CorePageManager.getInstance().addActivity(
                    activity, new CorePage(RankingsSubitemFragment.class, bundle));
        }
    }

    @Override
    protected IPresent newP() {
        return new RankingsSubitemPresenter(this);
    }

    @Override
    protected RankingsSubitemListener.Presenter getP() {
        return (RankingsSubitemListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_rankingssubitem;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setRightViewListener(v -> {
            if (bean != null)
                WebFragment.start(activity, bean.getRule_url(), 2);
        });
        // A missing task_type becomes "", and the header then shows its fallback label. A missing
        // month_time stays null.
        task_type = getArguments().getString("task_type", "");
        month_time = getArguments().getString("month_time");
        actionBar.setTitleText("活动详情");
        // Pull-to-refresh and load-more are both off, so the page loads its data only through
        // autoRefresh() calls from init() and setMonth().
        appHomesubMrv.setEnableRefresh(false);
        appHomesubMrv.setEnableLoadMore(false);
        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme<RankBean> onItem() {
                return new ItemRankingsSub();
            }

            @Override
            public void ladData(boolean b) {
                getP().rank_list(getPageName(), task_type, month_time);
            }
        });
        appHomesubMrv.getAdapter().setOnRecyclerItemClickListener((view, pos) -> {
            // The clicked row's user id opens that user's works page.
            MyWorkFragment.startWork(activity, appHomesubMrv.getAdapter().getItem(pos).getUserid());
        });
        autoRefresh();
    }

    public void autoRefresh() {
        appHomesubMrv.autoRefresh();
    }

    /**
     * HomeRankingsFragment's month switch (1 this month, 2 whole). The choice is kept as
     * month_time and goes with the rank_list request of the reload this starts.
     */
    public void setMonth(int cat) {
        month_time = String.valueOf(cat);
        autoRefresh();
    }

    @Override
    public void setData(RankingListBean data) {
        // The whole response goes to the list. bean must be updated before viewHolder.setData()
        // below, because the header reads bean directly.
        appHomesubMrv.setData(data);
        bean = data.getInfo();
        // The header is built and added only once. Later responses reuse it and only refresh its
        // texts.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(activity);
            final Drawable drawable = ResourcesUtils.getDrawable(R.drawable.ic_rankings_bg);
            // The height keeps the background image's aspect ratio at full screen width. For
            // example, a 1080 px wide display and a 750x400 drawable give 1080*400/750 = 576 px.
            // Starting with 1f makes the math float, so the product is not cut short by integer
            // division.
            int h = (int) (1f * UiUtil.getDisplayWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
            appHomesubMrv.getAdapter().addHeaderView(viewHolder.getView(), layoutParams);
        }
        viewHolder.setData();
    }

    @Override
    public void error(int i) {
        appHomesubMrv.error(i);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.app_head_ranking_rule_tv)
        TextView appHeadRankingRuleTv;
        @BindView(R.id.app_head_ranking_iv)
        ImageView appHeadRankingIv;
        @BindView(R.id.app_head_ranking_name_tv)
        TextView appHeadRankingNameTv;
        @BindView(R.id.app_head_ranking_tv)
        TextView appHeadRankingTv;
        @BindView(R.id.app_head_ranking_info_tv)
        TextView appHeadRankingInfoTv;
        @BindView(R.id.app_head_ranking_type_tv)
        TextView appHeadRankingTypeTv;
        @BindView(R.id.app_head_ranking_money_tv)
        TextView appHeadRankingMoneyTv;

        public ViewHolder(Context context) {
            super(context);
        }

        @Override
        public int layoutViewId() {
            return R.layout.app_head_ranking;
        }

        @Override
        public void init() {


        }

        /**
         * Reads the outer fragment's bean and task_type, so it works only after setData() has
         * stored a non-null bean.
         */
        public void setData() {
            appHeadRankingRuleTv.setText(bean.getUpdate_time());
            ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getUseravatar(), appHeadRankingIv, "/120x120");
            appHeadRankingNameTv.setText(bean.getNickname());
            appHeadRankingTv.setText(bean.getRank());
            appHeadRankingInfoTv.setText(bean.getMessage());
            // task_type "5" and "6" each get their own label. Any other value, including the ""
            // default, gets the third label.
            if ("5".equals(task_type)) {
                appHeadRankingTypeTv.setText("完成剧本");
            } else if ("6".equals(task_type)) {
                appHeadRankingTypeTv.setText("完成表演");
            } else {
                appHeadRankingTypeTv.setText("有效推广");
            }
            // Only status 1 shows the estimated-bonus label. Every other status shows the
            // activity-bonus label.
            if (bean.getStatus() == 1) {
                appHeadRankingMoneyTv.setText("预计奖金");
            } else {
                appHeadRankingMoneyTv.setText("活动奖金");
            }
        }
    }

    class ItemRankingsSub extends ViewHolderItme<RankBean> {

        @BindView(R.id.app_item_ran_king_tv)
        TextView appItemRanKingTv;
        @BindView(R.id.app_item_ran_king_iv)
        ImageView appItemRanKingIv;
        @BindView(R.id.app_item_ran_head_iv)
        ImageView appItemRanHeadIv;
        @BindView(R.id.app_item_ran_grade_iv)
        ImageView appItemRanGradeIv;
        @BindView(R.id.app_item_ran_name_tv)
        TextView appItemRanNameTv;
        @BindView(R.id.app_item_ran_money_tv)
        TextView appItemRanMoneyTv;
        @BindView(R.id.app_item_ran_plot_tv)
        TextView appItemRanPlotTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_ittem_rankingssub;
        }


        @Override
        public void handleData(RankBean data, int position, int itemType) {
            // The first three positions show medal images instead of a number. The text and image
            // visibility is set in every branch because row views are reused.
            if (position == 0) {
                appItemRanKingTv.setVisibility(View.GONE);
                appItemRanKingIv.setVisibility(View.VISIBLE);
                appItemRanKingIv.setImageResource(R.drawable.ic_rankings1);
            } else if (position == 1) {
                appItemRanKingTv.setVisibility(View.GONE);
                appItemRanKingIv.setVisibility(View.VISIBLE);
                appItemRanKingIv.setImageResource(R.drawable.ic_rankings2);
            } else if (position == 2) {
                appItemRanKingTv.setVisibility(View.GONE);
                appItemRanKingIv.setVisibility(View.VISIBLE);
                appItemRanKingIv.setImageResource(R.drawable.ic_rankings3);
            } else {
                appItemRanKingTv.setVisibility(View.VISIBLE);
                appItemRanKingIv.setVisibility(View.GONE);
                // Ranks below 10 get a leading zero. Position 3 shows "04", position 8 shows "09",
                // and position 9 shows "10".
                appItemRanKingTv.setText((position < 9 ? "0" : "") + (position + 1) + "");
            }
            ImageUtils.loadImageCircle(GlideApp.with(fragment), data.getUseravatar(), appItemRanHeadIv, "/100x100");
            appItemRanNameTv.setText(data.getNickname());
            appItemRanPlotTv.setText(data.getActivity_num());
            // The amount gets the yuan unit appended.
            appItemRanMoneyTv.setText(data.getActivity_money() + "元");
            // The level goes to the grade image's drawable as its level, so a level-aware drawable
            // can switch its look per user grade.
            appItemRanGradeIv.setImageLevel(data.getLevel());
        }
    }
}

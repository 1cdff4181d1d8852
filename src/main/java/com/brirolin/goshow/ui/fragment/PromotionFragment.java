/*
 * Shows a promotion earnings screen: a header with summary totals and shortcut entries sits above
 * a paged list of invitees, each with an avatar, a nickname and an amount. init styles the status
 * bar, sets the title, and wires the list's load callback to a PromotionPresenter, then adds the
 * header and starts a refresh. A refresh asks the presenter for both the header summary and the
 * first list page, while a load-more asks only for the next page. Results come back through
 * inviterUser and inviterDetails. The header reads the shared field bean, so inviterUser stores it
 * before redrawing.
 */
package com.brirolin.goshow.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.BaseViewHolder;
import com.brirolin.baselib.bean.NewHelpBean;
import com.brirolin.baselib.bean.PromotionBean;
import com.brirolin.baselib.bean.PromotionHeadBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.adapetr.TaskSubHeadViewHolder;
import com.brirolin.goshow.ui.listener.PlaceholderListener;
import com.brirolin.goshow.ui.listener.PromotionListener;
import com.brirolin.goshow.ui.presenter.PromotionPresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PromotionFragment extends BaseFragment implements PromotionListener.View {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    MyRecyclerView<PromotionBean> recyclerView;
    @BindView(R.id.base_view)
    View baseView;

    private HeadViewHolder viewHolder;
    private ImmersionBar immersionBar;
    /**
     * Optional callback set through setBackgrounColor; it fires during init and each time the
     * fragment is shown again.
     */
    private PlaceholderListener.OnBackgrounColor backgrounColor;

    @Override
    protected IPresent newP() {
        return new PromotionPresenter(this);
    }

    @Override
    protected PromotionListener.Presenter getP() {
        // The cast relies on the presenter created in newP, which implements the promotion
        // contract.
        return (PromotionListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_promotion;
    }

    @Override
    public void init() {
        setImmersionBar();
        actionBar.setTitleText("推广赚钱");

        // The callback must be set before init for this first call to happen; otherwise only
        // onHiddenChanged fires it.
        if (backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new PromotionItem();
            }

            @Override
            public void ladData(boolean isUp) {
                // isUp false means a refresh, which also reloads the header totals. A refresh
                // passes an empty page id, and a load-more passes the pageid of the last adapter
                // item, which assumes the list already holds at least one item.
                if (!isUp) {
                    getP().inviterUser(getPageName());
                }
                // loading more pages continues from the last item's page id
                getP().inviterDetails(getPageName(), isUp ? recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getPageid() : "");
            }
        });

        // viewHolder must exist before autoRefresh, because the header result of that refresh is
        // written through it in inviterUser.
        viewHolder = new HeadViewHolder(activity);
        recyclerView.getAdapter().addHeaderView(viewHolder.getView());
        recyclerView.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // immersionBar stays null if setImmersionBar returned early or threw before the
        // assignment.
        if (null != immersionBar) {
            immersionBar.destroy();
        }
    }

    public void setBackgrounColor(PlaceholderListener.OnBackgrounColor backgrounColor) {
        this.backgrounColor = backgrounColor;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only a change to visible re-applies the background color; hiding does nothing here.
        super.onHiddenChanged(hidden);
        //界面显示 隐藏监听
        if (!hidden && backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
    }
    public void setImmersionBar() {
        // Skips styling when there is no live activity.
        if (activity == null || activity.isFinishing()) return;
        // Any exception from the status bar setup is printed and ignored, leaving the screen
        // unstyled.
        try {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarView(baseView);
            immersionBar.statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                    .statusBarColor(R.color.cffffff)
                    .keyboardEnable(true)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void inviterUser(PromotionHeadBean bean) {
        // Stored in the outer field because HeadViewHolder.setData reads it from there.
        this.bean = bean;
        viewHolder.setData();
    }

    @Override
    public void inviterDetails(ListBean<PromotionBean> bean) {
        // Skips the page if recyclerView is no longer set.
        if (null != recyclerView) {
            recyclerView.setData(bean);
        }
    }

    @Override
    public void error(int type) {
        recyclerView.error(type);
    }

    class PromotionItem extends ViewHolderItme<PromotionBean> {
        @BindView(R.id.app_item_pro_iv)
        ImageView appItemProIv;
        @BindView(R.id.app_item_pro_tv)
        TextView appItemProTv;
        @BindView(R.id.app_item_pro_money_tv)
        TextView appItemProMoneyTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_promotion;
        }

        @Override
        public void handleData(PromotionBean data, int pos, int itemType) {
            // Loads the avatar as a circle through a Glide request tied to this fragment, passing
            // the size suffix along to ImageUtils.
            ImageUtils.loadImageCircle(GlideApp.with(fragment), data.getUseravatar(), appItemProIv, "/100x100");
            appItemProTv.setText(data.getNickname());
            // The amount gets a yen sign prefix, so a value of 12.5 shows as ￥12.5.
            appItemProMoneyTv.setText("￥"+data.getExtract_money());
        }
    }


    /**
     * Latest header summary; it stays null until the first inviterUser call, so setData must not
     * run before then.
     */
    PromotionHeadBean bean;

    class HeadViewHolder extends BaseViewHolder {

        @BindView(R.id.app_head_pro_money_tv)
        TextView appHeadProMoneyTv;
        @BindView(R.id.app_head_pro_zmoney_tv)
        TextView appHeadProZmoneyTv;
        @BindView(R.id.app_head_pro_number_tv)
        TextView appHeadProNumberTv;
        @BindView(R.id.app_head_pro_income_tv)
        TextView appHeadProIncomeTv;
        @BindView(R.id.app_head_pro_ll)
        LinearLayout appHeadProLl;

        public HeadViewHolder(Context context) {
            super(context);
        }

        @Override
        public int layoutViewId() {
            return R.layout.app_head_promotion;
        }

        @Override
        public void init() {
            // Inserts the shortcut row at index 0, above this header's own content, which assumes
            // the root view is a LinearLayout.
            TaskSubHeadViewHolder headViewHolder = new TaskSubHeadViewHolder(activity);
            ((LinearLayout) getView()).addView(headViewHolder.getView(), 0);
            // Four fixed entries, each with an icon, a label and a string code passed to
            // TaskSubHeadViewHolder.
            List<NewHelpBean> newHelpBeans = new ArrayList<>();
            newHelpBeans.add(new NewHelpBean(R.drawable.ic_tasksubhead1, "玩法介绍", "1"));
            newHelpBeans.add(new NewHelpBean(R.drawable.ic_xydl, "校园代理", "5"));
            newHelpBeans.add(new NewHelpBean(R.drawable.ic_mptg, "推广素材", "0"));
            newHelpBeans.add(new NewHelpBean(R.drawable.ic_tasksubhead4, "活动奖励", "0"));
            headViewHolder.setData(newHelpBeans, "3");

            // Tapping the totals area opens IncomeDetailsFragment with the argument 2.
            appHeadProLl.setOnClickListener(v -> IncomeDetailsFragment.start(activity, 2));
        }

        public void setData() {
            // The fixed Chinese prefixes label the values, so a yesterday amount of 3 shows as
            // 昨日+3.
            appHeadProMoneyTv.setText(bean.getInviter_money());
            appHeadProZmoneyTv.setText("昨日+" + bean.getYesterday_money());
            appHeadProNumberTv.setText("下线人数" + bean.getInviter_num());
            appHeadProIncomeTv.setText("下线收入" + bean.getBe_invited_money());

        }
    }
}

/*
 * Shows one tab of income records as a paged list. The tab's "type" argument is read in init().
 * The recycler view asks for pages through ladData, and the presenter answers through
 * income_details or error. A refresh sends an empty cursor, while a load-more sends the id of the
 * last row in the adapter so the next page continues after it. Each row is drawn by the inner
 * IncomeDetailsSubItem holder.
 */
package com.brirolin.goshow.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.IncomeDetailsBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.IncomeDetailsSubitemListener;
import com.brirolin.goshow.ui.presenter.IncomeDetailsSubitemPresenter;

public class IncomeDetailsSubitemFragment extends BaseFragment implements IncomeDetailsSubitemListener.View {

    @BindView(R.id.recyclerView)
    MyRecyclerView<IncomeDetailsBean> recyclerView;
    private int type;

    @Override
    protected IPresent newP() {
        return new IncomeDetailsSubitemPresenter(this);
    }

    @Override
    protected IncomeDetailsSubitemListener.Presenter getP() {
        // The cast assumes the presenter built by newP() implements
        // IncomeDetailsSubitemListener.Presenter; IncomeDetailsSubitemPresenter is the one created
        // here.
        return (IncomeDetailsSubitemListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_incomedetailssubitem;
    }

    @Override
    public void init() {
        // This getInt has no default, so an absent key gives 0, the same fallback the parent uses.
        // getArguments() must be non-null.
        type = getArguments().getInt("type");
        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new IncomeDetailsSubItem();
            }

            @Override
            public void ladData(boolean isLoadMore) {
                if (isLoadMore) {
                    // The cursor is the last loaded row's id: with 20 rows, getItem(19).getId() is
                    // sent. This requires at least one loaded row.
                    getP().income_details(getPageName(), type, recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getId());
                } else {
                    getP().income_details(getPageName(), type, "");
                }
            }
        });
        // The first load starts here, after the listener is set, so ladData and onItem are already
        // in place when the refresh asks for data.
        recyclerView.autoRefresh();
    }

    @Override
    public void income_details(ListBean<IncomeDetailsBean> bean) {
        // The whole page result goes to the list view, which owns how refresh and load-more pages
        // are merged.
        recyclerView.setData(bean);
    }

    @Override
    public void error(int code) {
        recyclerView.error(code);
    }

    class IncomeDetailsSubItem extends ViewHolderItme<IncomeDetailsBean> {
        @BindView(R.id.app_item_incom_money_tv)
        TextView appItemIncomMoneyTv;
        @BindView(R.id.app_item_incom_content_tv)
        TextView appItemIncomContentTv;
        @BindView(R.id.app_item_incom_add_time_tv)
        TextView appItemIncomAddTimeTv;
        @BindView(R.id.app_item_work_view)
        View appItemWorkView;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_incomedetailssub;
        }

        @Override
        public void handleData(IncomeDetailsBean data, int pos, int itemType) {
            // The vertical line view is sized to px_1 wide and full row height, centred
            // horizontally. New params are built on every bind, so a reused holder never keeps a
            // first-row top margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) ResourcesUtils.getDimension(R.dimen.px_1), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            if (pos == 0) {
                // Only the first row's line starts px_20 lower; other rows keep a top margin of 0.
                layoutParams.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_20);
            }
            appItemWorkView.setLayoutParams(layoutParams);
            int margin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
            // Every row gets px_30 left and right padding. Only position 0 also gets px_30 top
            // padding, and other rows get 0.
            mItemView.setPadding(margin, pos == 0 ? margin : 0, margin, 0);
            // The amount always gets a leading plus sign: a money value of 5 shows as "+5".
            appItemIncomMoneyTv.setText("+" + data.getMoney());
            appItemIncomContentTv.setText(data.getContent());
            appItemIncomAddTimeTv.setText(data.getAdd_time());
        }
    }
}

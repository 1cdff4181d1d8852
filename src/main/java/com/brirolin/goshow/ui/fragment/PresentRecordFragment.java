/*
 * Shows a paged list of cash records in a MyRecyclerView. init gives the list a row factory and a
 * load callback that asks the presenter's cash_list for the first page or the next page, then
 * starts a refresh. Pages come back through setData, and failures arrive as a code in error. An
 * EDIT_USERINFO event reloads the list. Each row's text is built from the record's status and, for
 * failures, its cause.
 */
package com.brirolin.goshow.ui.fragment;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CashListBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.PresentRecordListener;
import com.brirolin.goshow.ui.presenter.PresentRecordPresenter;

import org.simple.eventbus.Subscriber;

public class PresentRecordFragment extends BaseFragment implements PresentRecordListener.View {

    /**
     * Its adapter also supplies the last item's id used to request the next page.
     */
    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<CashListBean> recyclerView;

    @Override
    protected IPresent newP() {
        return new PresentRecordPresenter(this);
    }

    @Override
    protected PresentRecordListener.Presenter getP() {
        return (PresentRecordListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.myrecyclerview;
    }

    @Override
    public void init() {
        // Each row gets a new PresentRecordItem, and loading is routed to the presenter with this
        // page's name.
        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme<CashListBean> onItem() {
                return new PresentRecordItem();
            }

            @Override
            public void ladData(boolean isLoadMore) {
                if (isLoadMore) {
                    // When isLoadMore is true, the id of the adapter's last item is sent. This
                    // needs at least one item, since an empty adapter asks for index -1. When
                    // false, an empty id is sent.
                    getP().cash_list(getPageName(), recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getId());
                } else {
                    getP().cash_list(getPageName(), "");
                }

            }
        });
        // Called after the listener is set, so the refresh has a load callback in place.
        recyclerView.autoRefresh();
    }

    @Override
    public void setData(ListBean<CashListBean> bean) {
        // The whole page object is handed to the list, which handles its contents.
        recyclerView.setData(bean);
    }

    @Override
    public void error(int code) {
        // The list shows the failure state for the given code.
        recyclerView.error(code);
    }

    @Subscriber(tag = "EDIT_USERINFO")
    public void edit_userinfo(String edit_userinfo) {
        // recyclerView is null while the view is not bound, so the check keeps an event from
        // throwing.
        if (recyclerView != null)
            recyclerView.autoRefresh();
    }

    /**
     * A non-static inner class, so each row holds a reference to the enclosing fragment.
     */
    class PresentRecordItem extends ViewHolderItme<CashListBean> {

        @BindView(R.id.app_item_mes_title_tv)
        TextView appItemMesTitleTv;
        @BindView(R.id.app_item_mes_content_tv)
        TextView appItemMesContentTv;
        @BindView(R.id.app_item_mes_time_tv)
        TextView appItemMesTimeTv;
        @BindView(R.id.app_item_mes_see_tv)
        TextView appItemMesSeeTv;

        @Override
        public void handleData(CashListBean bean, int pos, int itemType) {

            String money = bean.getMoney();
            if (bean.getStatus() == 0) {
                //提现中
                appItemMesTitleTv.setText(R.string.Waiting_money);
                appItemMesContentTv.setText(ResourcesUtils.getString(R.string.Waiting_money_info, money));
                appItemMesTimeTv.setText(ResourcesUtils.getString(R.string.Put_forward_time, bean.getAdd_time()));
            } else if (bean.getStatus() == 1) {
                //提现成功
                appItemMesTitleTv.setText(R.string.Success_account);
                appItemMesContentTv.setText(ResourcesUtils.getString(R.string.Success_account_info, money));
                appItemMesTimeTv.setText(ResourcesUtils.getString(R.string.Success_account_time, bean.getLast_time()));
            } else if (bean.getStatus() == 2) {
                //提现失败
                appItemMesTitleTv.setText(R.string.Cash_failure);
                // For causes 1 and 2 the amount is wrapped in a font tag colored #ff9900 and
                // parsed with Html.fromHtml. For example, money "10" becomes "<font
                // color=#ff9900>10</font>" inside Cash_failure_info1. Any other cause leaves the
                // content empty.
                if (bean.getCause() == 1) {
                    appItemMesContentTv.setText(Html.fromHtml(ResourcesUtils.getString(R.string.Cash_failure_info1, "<font color=#ff9900>" + money + "</font>")));
                } else if (bean.getCause() == 2) {
                    appItemMesContentTv.setText(Html.fromHtml(ResourcesUtils.getString(R.string.Cash_failure_info2, "<font color=#ff9900>" + money + "</font>")));
                } else {
                    appItemMesContentTv.setText("");
                }
                appItemMesTimeTv.setText(ResourcesUtils.getString(R.string.Cash_failure_time, bean.getLast_time()));
            } else {
                appItemMesTitleTv.setText("");
                appItemMesContentTv.setText("");
                appItemMesTimeTv.setText("");
            }
            // The see label is hidden for every status.
            appItemMesSeeTv.setVisibility(View.GONE);

        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_messagelist;
        }
    }

}

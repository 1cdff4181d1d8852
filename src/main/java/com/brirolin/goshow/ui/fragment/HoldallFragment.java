/*
 * Shows a screen that lists tools (HoldallBean rows) in a vertical RecyclerView, with an action
 * bar whose right view closes the page. init wires the views and adapter, then asks the presenter
 * for the list. The presenter calls back creater_tools_list, which hands the rows to the adapter.
 * Each row is drawn by HoldallItem. Tapping a row reports the click through the presenter and then
 * opens that item's android_url through CorePageManager.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.HoldallBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.HoldallListener;
import com.brirolin.goshow.ui.presenter.HoldallPresenter;

import java.util.List;

public class HoldallFragment extends BaseFragment implements HoldallListener.View {

    @BindView(R.id.app_taskscrenn_title_tv)
    TextView appTaskscrennTitleTv;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in init and used by the click listener and creater_tools_list, so neither can run
     * before init.
     */
    private BaseRecyclerAdapter<HoldallBean> adapter;

    @Override
    protected IPresent newP() {
        return new HoldallPresenter(this);
    }

    @Override
    protected HoldallListener.Presenter getP() {
        // Narrows the presenter built by newP to the holdall contract, so the cast holds only
        // while newP returns a HoldallPresenter.
        return (HoldallListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_holdall;
    }

    @Override
    public void init() {
        actionBar.setRightViewListener(v -> popPage());
        // The left user view is loaded from an android.resource URI built from this app's package
        // name and a mipmap path.
        actionBar.addLeftUserView("android.resource://" + activity.getPackageName() + "/mipmap/2131558400");
        // Height and width are both set to the same px_120 dimension, which makes the left view
        // square.
        actionBar.getLeftUserView().getLayoutParams().height = (int) ResourcesUtils.getDimension(R.dimen.px_120);
        actionBar.getLeftUserView().getLayoutParams().width = (int) ResourcesUtils.getDimension(R.dimen.px_120);
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
        // Every view type gets a new HoldallItem, so the list has a single row layout.
        adapter = new BaseRecyclerAdapter<HoldallBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new HoldallItem();
            }
        };
        adapter.setOnRecyclerItemClickListener((view, position) -> {
            // The click is reported with the page name and item id before the URL is opened. Both
            // calls look up the row again by its position.
            getP().app_tool_clicks(getPageName(), adapter.getItem(position).getId());
            CorePageManager.getInstance().addIntentVIEW(activity, adapter.getItem(position).getAndroid_url());
        });
        recyclerView.setAdapter(adapter);
        // Starts the load, and the presenter later delivers the result to creater_tools_list.
        getP().creater_tools_list(activity, getPageName());
    }


    @Override
    public void creater_tools_list(ListBean<HoldallBean> bean) {
        // Replaces the adapter's rows with the list carried by the response.
        adapter.setData(bean.getList());
    }

    /**
     * An inner class, so handleData can reach the enclosing fragment to give Glide its lifecycle.
     */
    class HoldallItem extends ViewHolderItme<HoldallBean>{
        @BindView(R.id.app_item_hold_iv)
        ImageView appItemHoldIv;
        @BindView(R.id.app_item_name_tv)
        TextView appItemNameTv;
        @BindViews({R.id.app_item_label_tv1, R.id.app_item_label_tv2, R.id.app_item_label_tv3, R.id.app_item_label_tv4})
        List<TextView> appItemLabelTvs;
        @BindView(R.id.app_item_info_tv)
        TextView appItemInfoTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_holdall;
        }

        @Override
        public void handleData(HoldallBean data, int pos, int itemType) {
            ImageUtils.loadImage(GlideApp.with(HoldallFragment.this.fragment), data.getThumb(), appItemHoldIv, "/100x100");
            appItemNameTv.setText(data.getName());
            // Labels come as one comma-separated string, and each piece fills one of the four
            // label views.
            String[] split = data.getLabel().split(",");
            // For example, the label "a,b" gives a split of length 2, so views 0 and 1 are shown
            // with "a" and "b" while views 2 and 3 are hidden. Pieces after the fourth are not
            // shown.
            for (int i = 0; i < appItemLabelTvs.size(); i++) {
                if (EmptyUtils.isNotEmpty(split)){
                    if (split.length > i){
                        appItemLabelTvs.get(i).setVisibility(View.VISIBLE);
                        appItemLabelTvs.get(i).setText(split[i]);
                    }else {
                        // Hiding the unused views also clears state left over when a recycled row
                        // showed more labels before.
                        appItemLabelTvs.get(i).setVisibility(View.GONE);
                    }
                }else {
                    appItemLabelTvs.get(i).setVisibility(View.GONE);
                }
            }
            appItemInfoTv.setText(data.getDesc());
        }
    }

}

/*
 * Shows promotion texts one at a time. init asks MyPromotionPresenter for data through copySpread,
 * and the presenter answers through copySpread or error on this view. The list and index fields
 * decide which item fills the two text views. The button steps index through the list and wraps to
 * the start, and tapping the text copies the current item's content.
 */
package com.brirolin.goshow.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.MyPromotionBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.MyPromotionListener;
import com.brirolin.goshow.ui.presenter.MyPromotionPresenter;

import java.util.List;

public class MyPromotionPage2Fragment extends BaseFragment implements MyPromotionListener.View {
    @BindView(R.id.app_pro_title_tv)
    TextView appProTitleTv;
    @BindView(R.id.app_pro_info_tv)
    TextView appProInfoTv;
    @BindView(R.id.app_pro_tv)
    TextView appProTv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.app_pro_btn)
    TextView appProBtn;

    public MyPromotionPage2Fragment() {
    }

    @Override
    protected IPresent newP() {
        return new MyPromotionPresenter(this);
    }

    @Override
    protected MyPromotionListener.Presenter getP() {
        return (MyPromotionListener.Presenter) super.getP();
    }

    @Override
    protected boolean isStatusBarView() {
        return true;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_mypromotionpage2;
    }

    @Override
    public void init() {
        // Retry sends the same request as init, so after an error the user can reload without
        // leaving the page.
        loading.setRetryListener(v -> getP().copySpread(getPageName()));
        getP().copySpread(getPageName());
    }

    /**
     * Position of the shown item in list; it is reset to 0 on each response and kept within
     * 0..size-1 by the click handler.
     */
    private int index;
    private List<MyPromotionBean> list;

    @OnClick({R.id.app_pro_tv, R.id.app_pro_btn})
    public void onViewClicked(View view) {
        // Clicks before data arrives, or on an empty list, do nothing, which keeps list.get(index)
        // in range.
        if (list != null && list.size() > 0) {
            switch (view.getId()) {
                case R.id.app_pro_tv:
                    StringUtils.copyString(activity, list.get(index).getContent());
                    break;
                case R.id.app_pro_btn:
                    // Wrap-around example: with 3 items the index goes 0, 1, 2, then back to 0.
                    if (list.size() - 1 > index) {
                        index++;
                    } else {
                        index = 0;
                    }
                    setIndex();
                    break;
            }
        }
    }


    public void setIndex() {
        appProTitleTv.setText(list.get(index).getTitle());
        appProInfoTv.setText(list.get(index).getContent());
    }

    @Override
    public void copySpread(ListBean<MyPromotionBean> listBean) {
        loading.showContent();
        // Replaces any earlier list and restarts from the first item; a null or empty list leaves
        // the text views as they were.
        list = listBean.getList();
        index = 0;
        if (list != null && list.size() > 0) {
            setIndex();
        }
    }

    @Override
    public void error(int code) {
        loading.showError();
    }
}

/*
 * Loads data for a HomeSubitemListener view through ApiApp and forwards each result.
 * home_works_list requests a page of HomeBean works by tag and pageid, then passes the ListBean to
 * setData or the failure code to error. home_header fetches a HomeHeaderBean for the same tag and
 * calls the view's home_header, but drops failures.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.HomeHeaderBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.HomeSubitemListener;
import com.zhouyou.http.exception.ApiException;

public class HomeSubitemPresenter extends BasePresent<HomeSubitemListener.View> implements HomeSubitemListener.Presenter {

    public HomeSubitemPresenter(HomeSubitemListener.View view) {
        super(view);
    }

    @Override
    public void home_works_list(String tag, String pageid) {
        ApiApp.getInstance().home_works_list(tag, pageid, new SimpleCallBack<ListBean<HomeBean>>() {
            @Override
            public void onSuccess(ListBean<HomeBean> homeBeanBaseBean) {
                getView().setData(homeBeanBaseBean);
            }

            @Override
            public void onError(ApiException e) {
                // Only the numeric code of the ApiException is passed on; its message is not.
                getView().error(e.getCode());
            }
        });
    }

    @Override
    public void home_header(String tag) {
        ApiApp.getInstance().home_header(tag, new SimpleCallBack<HomeHeaderBean>() {
            @Override
            public void onSuccess(HomeHeaderBean data) {
                getView().home_header(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}

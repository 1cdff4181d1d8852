/*
 * Loads one page of works for the home feed, chosen by the page id string, and passes the whole
 * ListBean to the view's setData. On failure the exception's code goes to the view's error method.
 * No paging state is kept here, so the caller supplies each page id.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.HomeListener;
import com.zhouyou.http.exception.ApiException;

public class HomePresenter extends BasePresent<HomeListener.View> implements HomeListener.Presenter {

    public HomePresenter(HomeListener.View view) {
        super(view);
    }

    @Override
    public void home_works_list(String tag,String pageid) {
        ApiApp.getInstance().home_works_list(tag,pageid, new SimpleCallBack<ListBean<HomeBean>>() {
            @Override
            public void onSuccess(ListBean<HomeBean> s) {
                getView().setData(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }
}

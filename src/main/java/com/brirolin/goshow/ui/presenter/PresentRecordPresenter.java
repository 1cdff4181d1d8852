/*
 * Loads one page of cash records by page id and forwards the ListBean to setData, or the
 * exception's code to error. No page counter is kept here, so the caller must pass the page id for
 * each load and combine the pages in the view.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.CashListBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.PresentRecordListener;
import com.zhouyou.http.exception.ApiException;

public class PresentRecordPresenter extends BasePresent<PresentRecordListener.View> implements PresentRecordListener.Presenter {

    public PresentRecordPresenter(PresentRecordListener.View view) {
        super(view);
    }


    @Override
    public void cash_list(String tag,String pageid) {
        ApiApp.getInstance().cash_list(tag,pageid, new SimpleCallBack<ListBean<CashListBean>>() {
            @Override
            public void onSuccess(ListBean<CashListBean> s) {
                getView().setData(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }
}

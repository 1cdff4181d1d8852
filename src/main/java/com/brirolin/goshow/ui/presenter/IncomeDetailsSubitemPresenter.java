/*
 * Fetches one page of income detail records for a given type and forwards either the ListBean or
 * the exception's code to the view. The presenter keeps no state of its own: the caller chooses
 * the type and page id for every request, so switching type or page only means calling again with
 * new arguments.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.IncomeDetailsBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.IncomeDetailsSubitemListener;
import com.zhouyou.http.exception.ApiException;

public class IncomeDetailsSubitemPresenter extends BasePresent<IncomeDetailsSubitemListener.View> implements IncomeDetailsSubitemListener.Presenter {

    public IncomeDetailsSubitemPresenter(IncomeDetailsSubitemListener.View view) {
        super(view);
    }

    @Override
    public void income_details(String tag,int type, String pageid) {
        ApiApp.getInstance().income_details(tag,type,pageid, new SimpleCallBack<ListBean<IncomeDetailsBean>>() {
            @Override
            public void onSuccess(ListBean<IncomeDetailsBean> s) {
                getView().income_details(s);

            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }
}

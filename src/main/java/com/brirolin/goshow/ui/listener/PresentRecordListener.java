/*
 * cash_list takes a token and a String page. The view receives a ListBean of CashListBean through
 * setData rather than a same-named method, or an int code through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.CashListBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface PresentRecordListener {

    interface View extends IView {
        void setData(ListBean<CashListBean> bean);

        void error(int code);
    }

    interface Presenter extends IPresent {
        void cash_list(String token, String page);
    }
}

/*
 * income_details takes type, then an int page, then the token. Type and token are both Strings, so
 * swapping them still compiles. The view gets a ListBean of IncomeDetailsBean or an int code.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.IncomeDetailsBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface IncomeDetailsSubitemListener {

    interface View extends IView {
        void income_details(ListBean<IncomeDetailsBean> bean);

        void error(int code);
    }

    interface Presenter extends IPresent {

        void income_details(String type, int page, String token);
    }
}

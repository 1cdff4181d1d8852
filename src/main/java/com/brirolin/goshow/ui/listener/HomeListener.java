/*
 * home_works_list takes a token and the page as a String. The view gets a ListBean of HomeBean
 * through setData, whose name differs from the request, or an int code through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface HomeListener {

    interface View extends IView {
        void error(int code);

        void setData(ListBean<HomeBean> bean);
    }

    interface Presenter extends IPresent {

        void home_works_list(String token, String page);
    }
}

/*
 * scriptCaseList takes a token and a String page. The view's same-named method receives a ListBean
 * of Creation2Bean, the same element type that CreationListener's sign_order_list delivers.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface ScriptEssayListener {

    interface View extends IView {
        void scriptCaseList(ListBean<Creation2Bean> bean);

        void error(int code);
    }

    interface Presenter extends IPresent {

        void scriptCaseList(String token, String page);
    }
}

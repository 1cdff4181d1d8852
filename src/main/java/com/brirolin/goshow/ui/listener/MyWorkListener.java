/*
 * Two requests, both keyed by token and type. my_works_list also takes a String page and yields a
 * ListBean of HomeBean, while works_header yields one MyWorkBean. Both share the view's single
 * error(int) callback.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.MyWorkBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface MyWorkListener {

    interface View extends IView {
        void my_works_list(ListBean<HomeBean> data);

        void works_header(MyWorkBean bean);

        void error(int errorCode);
    }

    interface Presenter extends IPresent {

        void my_works_list(String token, String page,String type);

        void works_header(String token,String type);
    }
}
